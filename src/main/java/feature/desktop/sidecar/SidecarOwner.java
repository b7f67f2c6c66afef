package feature.desktop.sidecar;

import java.awt.Window;

/**
 * The window that a desktop's sidecar belongs to.
 */
public class SidecarOwner {
    private final Window window;

    public SidecarOwner(Window window) {
        this.window = window;
    }

    public Window getWindow() {
        return window;
    }
}
