/*
 * Turns the rows of a scan result set into strategy holdings. A row becomes a holding when its
 * contract has an extended contract and its weight and two column values parse as numbers. A row
 * that fails any of these steps is logged and kept in filterResults instead. Holdings keep the
 * scan rows' order. The config given at construction is returned by both summary and getWatchdog,
 * and destroy releases the scan result set.
 */
package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import scanner.ScanColumns;
import scanner.ScanResultSet;
import scanner.ScanRow;

import obtator.trader.common.DerivativeManagerHolder;

public class StrategyPositions implements DerivativeManagerHolder {
    private final BacktestingToolTemplate template;
    private final BacktestPortfolioConfig config;
    private final ScanResultSet filter;
    /**
     * The rows that converted into holdings; the view returned by positions reads through to this
     * list.
     */
    private final List<StrategyHolding> positionList;
    /**
     * The rows that failed conversion, in scan order.
     */
    private final List<ScanRow> filterResults;

    public ScanResultSet getFilter() {
        return filter;
    }

    public List<StrategyHolding> getPositionList() {
        return positionList;
    }

    public List<ScanRow> getFilterResults() {
        return filterResults;
    }

    /** The positions of the strategy, in holding order. */
    public List<StrategyPosition> positions() {
        // A read-only view, not a copy, so later changes to positionList show through it.
        return Collections.<StrategyPosition>unmodifiableList(positionList);
    }

    /** The settings that the strategy was run with, which name its currency. */
    public BacktestPortfolioConfig summary() {
        return config;
    }

    public BacktestingToolTemplate getTemplate() {
        return template;
    }

    public BacktestPortfolioConfig getWatchdog() {
        return config;
    }

    public double getMaxPrice() {
        // Returns the config's amount, or Double.MAX_VALUE when no config was given.
        return config != null ? config.getAmount() : Double.MAX_VALUE;
    }

    public StrategyPositions(final BacktestingToolTemplate template, final BacktestPortfolioConfig watchdog, final ScanResultSet filter) {
        this.positionList = new ArrayList<StrategyHolding>();
        this.filterResults = new ArrayList<ScanRow>();
        this.filter = filter;
        this.template = template;
        this.config = watchdog;
        for (final ScanRow filterResult : filter.getRows()) {
            try {
                final MarketDataContract contractVO = filterResult.getContract();
                try {
                    // A contract without an extended contract is turned into a thrown exception,
                    // so it reaches the outer catch the same way a parse error does.
                    if (MarketDataContract.hasNoExtendedContract(contractVO)) {
                        throw new Exception("No ec found");
                    }
                }
                catch (Exception ex) {
                    throw ex;
                }
                // Example: primary text "12.5" and secondary text "3" give 12.5 and 3.0; text such
                // as "n/a", or null, throws, and the row goes to filterResults.
                final double weight = BacktestingSubscriptions.getWeight(filterResult);
                final String primaryText = ScanColumns.primaryValue(filterResult);
                final double primary = Double.parseDouble(primaryText);
                final String secondaryText = ScanColumns.secondaryValue(filterResult);
                final double secondary = Double.valueOf(secondaryText);
                // The arguments go in the order contract, primary, weight, secondary.
                this.positionList.add(new StrategyHolding(contractVO, primary, weight, secondary));
            }
            catch (Exception failure) {
                ErrorLog.log("BTT: failed to create strategy position for " + filterResult + ": " + failure.getMessage());
                this.filterResults.add(filterResult);
            }
        }
    }

    /**
     * Builds a new list of each holding's contract, in holding order; changing that list does not
     * affect the holdings.
     */
    public Collection<MarketDataContract> getContracts() {
        final List<StrategyHolding> positionList = this.getPositionList();
        final ArrayList<MarketDataContract> list = new ArrayList<MarketDataContract>();
        final Iterator<StrategyHolding> iterator = positionList.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().getContract());
        }
        return list;
    }

    @Override
    public void destroy() {
        // Destroys only the scan result set; the holdings and both lists stay as they are.
        this.filter.destroy();
    }
}
