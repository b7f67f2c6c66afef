package obtator.jconnection.ssl;

import java.awt.KeyboardFocusManager;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks the user, on the Swing thread, whether to go on with a certificate that failed; the
 * answer is left in the accepted flag.
 */
class CertificatePrompt extends LoginHandler implements Runnable {
   CertificatePrompt(CertificateMismatchException failure, AtomicBoolean accepted) {
      super(failure, accepted);
   }

   @Override
   public void run() {
      new ContinueLoginDialog(this, KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), failure)
            .setVisible(true);
   }
}
