package feature.optionchain.ui;

/**
 * Opens the option sidecars of the tools that show an option chain, and names the tool that a
 * sidecar was opened from.
 */
public final class OptionSidecarUIController {
    private OptionSidecarUIController() {
    }

    /** The tool that opened an option sidecar, with the sidecar type that it opens. */
    public enum Origin {
        OPTION_CHAIN(veldaren.sidecar.SidecarType.OPTION_CHAIN),
        STRATEGY_BUILDER(veldaren.sidecar.SidecarType.OPTION_SPREAD);

        private final veldaren.sidecar.SidecarType sidecarType;

        Origin(veldaren.sidecar.SidecarType sidecarType) {
            this.sidecarType = sidecarType;
        }

        public veldaren.sidecar.SidecarType getSidecarType() {
            return sidecarType;
        }
    }
}
