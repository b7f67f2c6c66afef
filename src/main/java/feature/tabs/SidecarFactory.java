/*
 * Sidecar controller for one desktop tab container: each request builds a new TabSidecarWindow
 * bound to that container and to the desktop found for it, and the main window passed in is not
 * used.
 */
package feature.tabs;

import java.awt.Window;

import feature.tabs.sidecar.TabSidecarWindow;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowSidecarController;

class SidecarFactory extends WindowSidecarController {
    final DesktopTabContainer container;

    SidecarFactory(DesktopTabContainer owner) {
        super();
        this.container = owner;
    }

    @Override
    public SidecarWindow createSidecar( Window mainWindow) {
        return new TabSidecarWindow(DesktopTabContainer.getDesktopOf(container), true, container);
    }
}
