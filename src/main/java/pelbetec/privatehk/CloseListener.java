/*
 * Hides the hotkey dialog when its button fires; setVisible(false) hides the window without
 * disposing it, so it can be shown again.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener  implements ActionListener
{
     final HotkeyDialog dialog;

     CloseListener(HotkeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.dialog.setVisible(false);
    }
}
