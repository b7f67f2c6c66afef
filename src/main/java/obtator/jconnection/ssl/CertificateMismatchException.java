/*
 * Carries a failed certificate check together with the host and the server's leaf certificate, so
 * the prompting code can show what failed. The static helpers classify any exception by searching
 * its cause chain for socket, prompt-timeout or rejection exceptions.
 */
package obtator.jconnection.ssl;

import java.net.SocketException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import obtator.jutils.ExceptionCauses;

public class CertificateMismatchException extends CertificateException {
   private X509Certificate certificate;
   private String host;
   public static int state;

   public String getHost() {
      return this.host;
   }

   public X509Certificate getCertificate() {
      return this.certificate;
   }

   public CertificateMismatchException(String message, Throwable cause, X509Certificate[] chain, String host) {
      super(message, cause);
      this.setCertificate(chain);
      this.host = host;
   }

   public CertificateMismatchException(String message, X509Certificate[] chain, String host) {
      super(message);
      this.setCertificate(chain);
      this.host = host;
   }

   /**
    * Only chain[0], the server's own certificate, is kept; an empty chain, or a null one while
    * state is zero, leaves certificate null.
    */
   private void setCertificate(X509Certificate[] chain) {
      if (state == 0 && chain == null) {
         return;
      }

      if (chain.length >= 1) {
         this.certificate = chain[0];
      }

   }

   /**
    * True when the cause chain holds a SocketException or, with state at zero, a
    * SecurityWindowTimeoutException, which SslTrustFactory throws when the prompt was answered too
    * late.
    */
   public static boolean isConnectionFailure(Exception e) {
      int currentState = state;
      Throwable cause = ExceptionCauses.findCause(e, SocketException.class);
      if (currentState == 0) {
         if (cause != null) {
            return true;
         }

         cause = ExceptionCauses.findCause(e, SecurityWindowTimeoutException.class);
      }

      return cause != null;
   }

   public static boolean isCertificateFailure(Exception e) {
      return ExceptionCauses.findCause(e, CertificateRejectedException.class) != null;
   }
}
