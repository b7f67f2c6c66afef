package obtator.jconnection.ssl;

import java.security.cert.CertificateException;

/**
 * The user refused a certificate that could not be verified.
 */
public class CertificateRejectedException extends CertificateException {
   public CertificateRejectedException() {
      super("The certificate was rejected by the user");
   }
}
