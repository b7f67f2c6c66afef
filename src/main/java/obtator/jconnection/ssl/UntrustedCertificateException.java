package obtator.jconnection.ssl;

import java.security.cert.X509Certificate;

/**
 * The trust managers of the platform rejected the certificate's chain.
 */
public class UntrustedCertificateException extends UntrustedIssuerException {
   public UntrustedCertificateException(String message, X509Certificate[] chain, String host) {
      super(message, chain, host);
   }
}
