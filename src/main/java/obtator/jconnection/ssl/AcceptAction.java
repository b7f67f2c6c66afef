package obtator.jconnection.ssl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The user goes on despite the certificate: the dialog records it and closes.
 */
class AcceptAction implements ActionListener {
   final SslErrorDialog dialog;

   AcceptAction(SslErrorDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.onSecurityExceptionAccepted();
      this.dialog.dispose();
   }
}
