package obtator.jconnection.ssl;

import java.security.cert.X509Certificate;

/**
 * The certificate's issuer is not trusted.
 */
public class UntrustedIssuerException extends CertificateMismatchException {
   public UntrustedIssuerException(String message, X509Certificate[] chain, String host) {
      super(message, chain, host);
   }
}
