/*
 * Action for the login progress dialog's HTML panel that opens the fixed login link. The link does
 * not depend on the stored dialog.
 */
package obtator.jconnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import obtator.trader.common.url.UrlLinks;

class OpenUrlListener
  implements ActionListener
{
  OpenUrlListener(LoginProgressDialog dialog)
  {
    this.dialog = dialog;
  }
  
  final LoginProgressDialog dialog;
  
  public void actionPerformed(ActionEvent ee)
  {
    UrlLinks.LOGIN_LINK.open();
  }
}
