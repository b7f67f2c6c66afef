package feature.desktop;

import java.awt.Window;

import feature.messages.MessageCallback;

/**
 * The action of a desktop message: for a message about a window, shows the desktop's sidecar at
 * that window; otherwise closes the desktop's sidecar.
 */
class DesktopMessageCallback implements MessageCallback {
    final DesktopManager owner;
    final DesktopHolder desktop;
    final Window window;

    DesktopMessageCallback(DesktopManager owner, DesktopHolder desktop) {
        this(owner, desktop, null);
    }

    DesktopMessageCallback(DesktopManager owner, DesktopHolder desktop, Window window) {
        this.owner = owner;
        this.desktop = desktop;
        this.window = window;
    }

    @Override
    public void run() {
        if (window != null) {
            DesktopManager.showSidecar(owner, desktop, window);
        } else {
            DesktopManager.disposeDesktop(owner, desktop);
        }
    }
}
