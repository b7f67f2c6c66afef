package obtator.jconnection.ssl;

import java.security.cert.X509Certificate;

/**
 * The certificate does not name the host connected to.
 */
public class HostnameMismatchException extends CertificateMismatchException {
   public HostnameMismatchException(String message, X509Certificate[] chain, String host) {
      super(message, chain, host);
   }
}
