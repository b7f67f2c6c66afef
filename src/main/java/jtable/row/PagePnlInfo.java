package jtable.row;

/**
 * Profit and loss information of a page.
 */
public final class PagePnlInfo {

    /**
     * What an average price is computed for.
     */
    public enum AveragePriceScope {
        /** The price shown in a cell. */
        DISPLAY,
        /** The price used to compute the cost basis. */
        CALCULATE_COST
    }

    private PagePnlInfo() {
    }
}
