package obtator.jconnection.ssl;

import java.security.cert.X509Certificate;

/**
 * The certificate is expired or not yet valid.
 */
public class CertificateValidityException extends CertificateMismatchException {
   public CertificateValidityException(String message, X509Certificate[] chain, String host) {
      super(message, chain, host);
   }
}
