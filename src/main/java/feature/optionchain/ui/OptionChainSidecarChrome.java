package feature.optionchain.ui;

import veldaren.sidecar.SidecarChrome;
import veldaren.sidecar.SidecarWindow;

/**
 * The frame around the option chain's sidecars.
 */
public class OptionChainSidecarChrome extends SidecarChrome {

    private static final long serialVersionUID = 1L;

    public OptionChainSidecarChrome(SidecarWindow sidecar) {
        super(sidecar);
    }
}
