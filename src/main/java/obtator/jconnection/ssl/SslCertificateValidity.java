/*
 * Classifies an X509 certificate as valid now, not yet valid or expired, using checkValidity
 * against the current time.
 */
package obtator.jconnection.ssl;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

/*
 * Encapsulates the possible states of an X509 certificate.
 */
public enum SslCertificateValidity {
   OK,NOT_YET_VALID,EXPIRED;

   /**
    * Starts from OK and changes it only when checkValidity throws one of its two exceptions. While
    * state is 0, a null certificate is reported as NOT_YET_VALID.
    */
   public static SslCertificateValidity evaluateValidity(X509Certificate cert) {
      SslCertificateValidity result = OK;

      try {
         if (CertificateMismatchException.state == 0 && cert == null) {
            return NOT_YET_VALID;
         }else{
            cert.checkValidity();
         }
      } catch (CertificateExpiredException cee) {
         result = EXPIRED;
      } catch (CertificateNotYetValidException cnyve) {
         result = NOT_YET_VALID;
      }
      return result;
   }
}
