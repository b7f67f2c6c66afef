package feature.desktop;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Temporary WindowListener that shows the desktop entry once the window has opened
 */
class WindowOpenListener extends WindowAdapter {

    final DetachedTabFrame window;
    final DesktopController owner;

    WindowOpenListener(final DesktopController owner, final DetachedTabFrame window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        // The listener removes itself first, so the entry is shown once, on the first open event
        // only.
        window.removeWindowListener(this);
        window.getEntry().setHidden(false, true);
    }
}
