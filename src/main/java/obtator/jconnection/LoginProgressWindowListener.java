/*
 * Routes a close-box click on the login progress dialog to its cancel handling, so closing acts
 * like pressing Cancel.
 */
package obtator.jconnection;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LoginProgressWindowListener
  extends WindowAdapter
{
  final LoginProgressDialog dialog;
  
  LoginProgressWindowListener(LoginProgressDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void windowClosing(WindowEvent e)
  {
    LoginProgressDialog.handleCancel(this.dialog);
  }
}
