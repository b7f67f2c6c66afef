/*
 * Builds TLS socket factories whose only trust manager is a HostnameTrustManager for the target
 * host, and serves that manager's entry points: the platform default trust check and the user
 * prompt after a failed check. One CertificateStore, created in the static initializer, is shared
 * by every factory and handshake. The prompt runs on the Swing event thread while the handshake
 * thread waits, and an acceptance given after more than 30 seconds is turned into a timeout
 * failure.
 */
package obtator.jconnection.ssl;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.swing.SwingUtilities;

import obtator.feature.welcome.WelcomeStatus;
import obtator.jutils.Logging;

public class SslTrustFactory {
   private static final CertificateStore certStore;

   public static CertificateStore getCertStore() {
      return certStore;
   }

   private SslTrustFactory() {
   }

   public static SocketFactory createSocketFactory(String host) throws IOException {
      try {
         HostnameTrustManager trustManager = new HostnameTrustManager(host);
         SSLContext context = SSLContext.getInstance("TLS");
         // Null key managers and a null SecureRandom let the installed providers supply defaults;
         // the given array replaces default trust handling.
         context.init(null, new TrustManager[]{trustManager}, null);
         return context.getSocketFactory();
      } catch (Exception e) {
         // Any setup failure, for example TLS being unavailable, reaches the caller as an
         // IOException carrying the original cause.
         throw new IOException("Unable to initialize SSL Factory", e);
      }
   }

   private static boolean checkSecurityWindow(CertificateMismatchException failure) throws SecurityWindowTimeoutException {
      int state = CertificateMismatchException.state;
      final AtomicBoolean accepted = new AtomicBoolean();
      WelcomeStatus.getInstance().setDialogOpen(true);
      // The prompt reports the user's answer through accepted, which is read once the prompt
      // returns.
      CertificatePrompt prompt = new CertificatePrompt(failure, accepted);
      long startTime = System.currentTimeMillis();

      prompted: {
         if (state == 0) {
            // invokeAndWait cannot be called from the event thread itself, so there the prompt
            // runs directly.
            boolean onEventThread = SwingUtilities.isEventDispatchThread();
            if (onEventThread) {
               prompt.run();
               if (state == 0) {
                  break prompted;
               }
            }

            try {
               SwingUtilities.invokeAndWait(prompt);
            } catch (Exception e) {
               // A failed invokeAndWait is only logged; unless the prompt had already set
               // accepted, the result is false and the connection is refused.
               Logging.error("Exception during invokeAndWait", e);
            }
         }
      }

      WelcomeStatus.getInstance().setDialogOpen(false);

      boolean wasAccepted = accepted.get();
      if (state != 0) {
         return wasAccepted;
      }
      if (!wasAccepted) {
         return false;
      }

      // Measured from before the prompt, so it includes the user's thinking time. For example, an
      // acceptance after 45000 ms logs "45 second(s)" and throws, while exactly 30000 ms still
      // passes.
      long elapsed = System.currentTimeMillis() - startTime;
      if (state != 0) {
         return elapsed != 30000L;
      }
      if (elapsed <= 30000L) {
         return true;
      }

      String message = "SSL Socket was open for " + elapsed / 1000L + " second(s) during security exception window, aborting connection due to timeout";
      Logging.log(message);
      throw new SecurityWindowTimeoutException(message);
   }

   private static void checkServerTrustedByManagers(X509Certificate[] chain, String authType) throws CertificateException {
      int state = CertificateMismatchException.state;

      try {
         // Initialising with a null KeyStore makes the factory use the platform's default trust
         // store.
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         factory.init((KeyStore)null);
         TrustManager[] managers = factory.getTrustManagers();
         if (state == 0 && managers == null) {
            throw new CertificateException("Missing trust manager");
         }

         int count = managers.length;
         int index = 0;

         // Only the first X509 trust manager decides
         while (index < count) {
            TrustManager manager = managers[index];
            if (state != 0) {
               return;
            }

            if (manager instanceof X509TrustManager) {
               ((X509TrustManager)manager).checkServerTrusted(chain, authType);
               return;
            }

            ++index;
         }

         if (state == 0) {
            return;
         }

         throw new CertificateException("Missing trust manager");
      } catch (KeyStoreException e) {
         // Key-store and algorithm problems become CertificateExceptions, so the trust manager
         // wraps them and sends them to the prompt like any other failed check.
         throw new CertificateException("SSL KeyStore invalid", e);
      } catch (NoSuchAlgorithmException e) {
         throw new CertificateException("SSL server trust problem", e);
      }
   }

   static void checkServerCertificate(X509Certificate[] chain, String authType) throws CertificateException {
      checkServerTrustedByManagers(chain, authType);
   }

   static boolean handleCertificateFailure(CertificateMismatchException failure) throws SecurityWindowTimeoutException {
      // Returns true when the user accepts in time, false when they decline, and throws when they
      // accept too late.
      return checkSecurityWindow(failure);
   }

   static {
      certStore = new CertificateStore();
   }
}
