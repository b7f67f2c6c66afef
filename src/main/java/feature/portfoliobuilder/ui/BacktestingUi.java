package feature.portfoliobuilder.ui;

import feature.backtesting.data.BacktestingToolDataManager;

import jclient.AppContext;

import trader.common.document.DocumentFormat;

/**
 * Helpers for the panels of the backtesting tool.
 */
public final class BacktestingUi {
    private static final int PRICE_COLUMNS = 10;

    private BacktestingUi() {
    }

    /**
     * A numeric field for an amount or a price.
     */
    public static DocumentFormat createPriceField() {
        return DocumentFormat.create(PRICE_COLUMNS, true);
    }

    /**
     * True when the user may sort strategies and the tool's configuration offers a sorting filter.
     */
    public static boolean isSortingEnabled() {
        return AppContext.getInstance().getFeatures().isSortingAllowed()
                && BacktestingToolDataManager.isConfigured()
                && BacktestingToolDataManager.getInstance().getConfig().getFilter("BT_SORTING_CRITERIA") != null;
    }
}
