package obtator.teltelio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisconnectAction
  implements ActionListener
{
  final SmsDialog dialog;

  DisconnectAction(SmsDialog dlg)
  {
    this.dialog = dlg;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    SmsDialog.invokeShowPhone(this.dialog);
  }
}
