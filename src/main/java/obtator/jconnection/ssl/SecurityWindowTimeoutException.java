package obtator.jconnection.ssl;

import java.security.cert.CertificateException;

/**
 * The socket stayed open too long while the user decided about a certificate.
 */
public class SecurityWindowTimeoutException extends CertificateException {
   public SecurityWindowTimeoutException(String message) {
      super(message);
   }
}
