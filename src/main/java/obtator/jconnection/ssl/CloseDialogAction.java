package obtator.jconnection.ssl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the window that holds the button.
 */
class CloseDialogAction implements ActionListener {
   @Override
   public void actionPerformed(ActionEvent e) {
      SslErrorDialog.closeAncestorWindow(e.getSource());
   }
}
