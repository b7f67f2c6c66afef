package feature.portfoliobuilder.ui;

/**
 * What the portfolio builder's panels show.
 */
public final class PbUiFlags {

    private PbUiFlags() {
    }

    /**
     * True when strategies may be sorted.
     */
    public static boolean isSortingEnabled() {
        return BacktestingUi.isSortingEnabled();
    }
}
