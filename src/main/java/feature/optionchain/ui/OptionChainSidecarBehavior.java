package feature.optionchain.ui;

import veldaren.sidecar.SidecarBehavior;
import veldaren.sidecar.SidecarWindow;

/**
 * How the option chain's sidecars behave, as other features' sidecars take it over.
 */
public class OptionChainSidecarBehavior extends SidecarBehavior {

    public OptionChainSidecarBehavior(SidecarWindow sidecar) {
        super(sidecar);
    }
}
