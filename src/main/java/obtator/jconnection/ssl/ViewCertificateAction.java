package obtator.jconnection.ssl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the details of the failed certificate over the dialog.
 */
class ViewCertificateAction implements ActionListener {
   final SslErrorDialog dialog;
   final CertificateMismatchException failure;

   ViewCertificateAction(SslErrorDialog dialog, CertificateMismatchException failure) {
      this.dialog = dialog;
      this.failure = failure;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      SslErrorDialog.createCertificateDialog(this.dialog, this.failure).setVisible(true);
   }
}
