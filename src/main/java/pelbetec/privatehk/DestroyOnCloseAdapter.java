package pelbetec.privatehk;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DestroyOnCloseAdapter extends WindowAdapter {
    final DerivativesPanel owner;

    DestroyOnCloseAdapter(final DerivativesPanel o) {
        owner = o;
    }

    @Override public void windowClosing(final WindowEvent ev) {
        super.windowClosing(ev);
        // Closing the window also destroys the panel's session.
        DerivativesPanel.getSession(owner).destroy();
    }
}
