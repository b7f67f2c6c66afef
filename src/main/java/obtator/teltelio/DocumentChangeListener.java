/*
 * Keeps a passcode panel's submit state current by calling PasscodeDialog.invokeUpdateSubmitState
 * on every document event, so typing, deleting and attribute changes all trigger a recheck.
 */
package obtator.teltelio;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {
    final PasscodeDialog panel;

    DocumentChangeListener(PasscodeDialog panelArg) {
        this.panel = panelArg;
    }

    @Override // javax.swing.event.DocumentListener
    public void removeUpdate(DocumentEvent e) {
        PasscodeDialog.invokeUpdateSubmitState(this.panel);
    }

    @Override // javax.swing.event.DocumentListener
    public void insertUpdate(DocumentEvent e) {
        PasscodeDialog.invokeUpdateSubmitState(this.panel);
    }

    @Override // javax.swing.event.DocumentListener
    public void changedUpdate(DocumentEvent e) {
        // In plain text documents changedUpdate reports only attribute changes; handling it too
        // keeps styled documents covered.
        PasscodeDialog.invokeUpdateSubmitState(this.panel);
    }
}
