/*
 * Closing the exit dialog's window ends the application through ExitConfirmDialog.handleExit,
 * since the dialog itself does nothing on close.
 */
package obtator.jconnection;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitConfirmWindowListener
  extends WindowAdapter
{
  final ExitConfirmDialog dialog;
  
  ExitConfirmWindowListener(ExitConfirmDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void windowClosing(WindowEvent e)
  {
    ExitConfirmDialog.handleExit(this.dialog);
  }
}
