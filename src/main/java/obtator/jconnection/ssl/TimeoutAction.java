package obtator.jconnection.ssl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The dialog was left unanswered too long: it closes as a refusal.
 */
class TimeoutAction implements ActionListener {
   final SslErrorDialog dialog;

   TimeoutAction(SslErrorDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      if (this.dialog.isVisible()) {
         this.dialog.dispose();
      }
   }
}
