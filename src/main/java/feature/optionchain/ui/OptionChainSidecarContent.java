package feature.optionchain.ui;

import veldaren.sidecar.SidecarContent;
import veldaren.sidecar.SidecarWindow;

/**
 * The content panel of the option chain's sidecars.
 */
public class OptionChainSidecarContent extends SidecarContent {

    private static final long serialVersionUID = 1L;

    public OptionChainSidecarContent(SidecarWindow sidecar) {
        super(sidecar);
    }
}
