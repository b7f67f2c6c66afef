package feature.optionchain.ui;

import java.awt.Window;

import jalrotor.models.Callback;

import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;

/**
 * Opens a sidecar beside a window through its controller, on the side asked for.
 */
public final class SidecarLauncher {
    private SidecarLauncher() {
    }

    /**
     * @param host the tab that the sidecar belongs to
     * @param owner the window that the sidecar sits beside
     * @param show whether the sidecar is shown at once
     * @param bringToFront whether it is also brought to the front
     * @param onOpen gets the sidecar once it is open
     * @param origin the tool that opens it, which decides the sidecar type
     */
    public static void open(SidecarHost host, Window owner, TabSidecarController controller, SidecarSideLocation side,
            boolean show, boolean bringToFront, Callback<SidecarWindow> onOpen, OptionSidecarUIController.Origin origin) {
        controller.attach(origin.getSidecarType(), owner, host);
        SidecarWindow sidecar = controller.getSidecar();
        if (sidecar == null) {
            return;
        }
        sidecar.setPreferredSide(side);
        if (show) {
            controller.show(true, bringToFront);
        }
        onOpen.execute(sidecar);
    }
}
