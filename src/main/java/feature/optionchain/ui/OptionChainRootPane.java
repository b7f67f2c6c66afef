package feature.optionchain.ui;

import veldaren.sidecar.SidecarWindow;

/**
 * The root pane of the option chain's sidecars; placing sidecars tells them by it.
 */
public class OptionChainRootPane extends SidecarRootFrame {

    private static final long serialVersionUID = 1L;

    public OptionChainRootPane(SidecarWindow sidecarWindow) {
        super(sidecarWindow);
    }
}
