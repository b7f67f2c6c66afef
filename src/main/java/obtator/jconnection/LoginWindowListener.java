/*
 * Turns a close-box click on the login window into a user-terminated login on the LoginController.
 * The connection context is stored alongside.
 */
package obtator.jconnection;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LoginWindowListener
  extends WindowAdapter
{
  final LoginController loginHandler;
  final ConnectionContext context;
  
  LoginWindowListener(ConnectionContext context, LoginController loginHandler)
  {
    this.context = context;
    this.loginHandler = loginHandler;
  }
  

  public void windowClosing(WindowEvent e)
  {
    this.loginHandler.onUserTerminateLogin();
  }
}
