package pelbetec.privatehk;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HideOnCloseAdapter extends WindowAdapter {
    final HotkeyDialog owner;

    HideOnCloseAdapter(final HotkeyDialog o) {
        owner = o;
    }

    @Override
    public void windowClosing(final WindowEvent ev) {
        // Window close only dismisses; the close button also hides.
        HotkeyDialog.dismiss(owner, true);
    }
}
