package obtator.teltelio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the panel where the SMS code is entered.
 */
class ShowCodeLink implements ActionListener {
    final SmsDialog dialog;

    ShowCodeLink(SmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SmsDialog.invokeShowCode(this.dialog);
    }
}
