/*
 * Key listener for the strike pulldown that reacts only to the Up and Down arrow keys.
 */
package feature.optionselector.strikepulldown;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArrowKeyHandler extends KeyAdapter {
    final StrikePulldown pulldown;

    ArrowKeyHandler(StrikePulldown pulldown) {
        this.pulldown = pulldown;
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        // Up and Down both call moveSelection with the same pulldown; any other key is ignored.
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
            StrikePulldown.moveSelection(pulldown);
            return;
        }

        if (keyEvent.getKeyCode() != KeyEvent.VK_DOWN) {
            return;
        }
        StrikePulldown.moveSelection(pulldown);
    }
}
