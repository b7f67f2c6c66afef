package obtator.teltelio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Goes back to the panel with the phone number.
 */
class ShowPhoneLink implements ActionListener {
    final SmsDialog dialog;

    ShowPhoneLink(SmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SmsDialog.invokeShowPhone(this.dialog);
    }
}
