package obtator.teltelio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReconnectAction
  implements ActionListener
{
  final SmsDialog dialog;

  ReconnectAction(SmsDialog dlg)
  {
    this.dialog = dlg;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    SmsDialog.invokeShowCode(this.dialog);
  }
}
