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
        // Key code 10 is KeyEvent.VK_ENTER, and submission happens on key release, not on press.
        if (evt.getKeyCode() == 10) {
            PasscodeDialog.invokeSubmit(this.panel);
        }
    }
}
