package feature.optionchain.ui;

import veldaren.sidecar.SidecarSidePane;
import veldaren.sidecar.SidecarWindow;

/**
 * The side pane of the option chain's sidecars.
 */
public class OptionChainSidePane extends SidecarSidePane {

    private static final long serialVersionUID = 1L;

    public OptionChainSidePane(SidecarWindow sidecar) {
        super(sidecar);
    }
}
