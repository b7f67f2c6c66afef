package feature.optionchain.ui;

import veldaren.sidecar.SidecarWindow;

/**
 * The root pane that other features give their sidecars to be placed like the option chain's.
 */
public class OptionChainSidecarRootPane extends OptionChainRootPane {

    private static final long serialVersionUID = 1L;

    public OptionChainSidecarRootPane(SidecarWindow sidecarWindow) {
        super(sidecarWindow);
    }
}
