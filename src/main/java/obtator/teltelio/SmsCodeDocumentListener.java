package obtator.teltelio;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The second code field opens once the first one is full (four characters).
 */
class SmsCodeDocumentListener implements DocumentListener {
    private static final int FIRST_FIELD_LENGTH = 4;

    final SmsDialog dialog;

    SmsCodeDocumentListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    private void changed() {
        boolean full = dialog.firstCodeField.getText().trim().length() >= FIRST_FIELD_LENGTH;
        dialog.secondCodeField.setEnabled(full);
        if (full && dialog.firstCodeField.hasFocus()) {
            dialog.secondCodeField.requestFocusInWindow();
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }
}
