package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
    final HotkeyDialog frame;

    CloseActionListener(final HotkeyDialog f) {
        frame = f;
    }

    @Override
    public void actionPerformed(final ActionEvent ev) {
        // Dismisses first, then hides; the window-close adapter only dismisses.
        HotkeyDialog.dismiss(frame, true);
        frame.setVisible(false);
    }
}
