package obtator.teltelio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter extends KeyAdapter {
    final PasscodeDialog panel;

    EnterKeyAdapter(PasscodeDialog panelArg) {
        this.panel = panelArg;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public void keyReleased(KeyEvent evt) {
        // Submission happens on key release, not on press.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            PasscodeDialog.invokeSubmit(this.panel);
        }
    }
}
