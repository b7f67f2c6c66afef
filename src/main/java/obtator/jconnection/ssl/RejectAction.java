package obtator.jconnection.ssl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The user does not trust the certificate: the dialog closes and the connection is refused.
 */
class RejectAction implements ActionListener {
   final SslErrorDialog dialog;

   RejectAction(SslErrorDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.dispose();
   }
}
