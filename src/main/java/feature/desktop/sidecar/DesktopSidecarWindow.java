package feature.desktop.sidecar;

import java.awt.Window;

import feature.desktop.DesktopHost;

import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.SidecarWindow;

/**
 * A sidecar that holds a desktop of its own, such as the labs' tools.
 */
public class DesktopSidecarWindow extends SidecarWindow {
    private final DesktopHost desktop;

    public DesktopSidecarWindow(Window parent, SidecarLayoutBase layout, DesktopHost desktop) {
        super(parent, layout);
        this.desktop = desktop;
    }

    public DesktopHost getDesktop() {
        return desktop;
    }
}
