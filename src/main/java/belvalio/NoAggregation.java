/*
 * Portfolio aggregation over exactly one portfolio, the one a subclass names through
 * getPortfolioType. Matching, value lookup, position checks and both forEach methods all go to
 * that single portfolio or its currency map, and each action is called once. Subclasses also
 * supply getPosition, whose quantity is returned as the plain value.
 */
package belvalio;

import feature.combo.position.ComboPositionAggregation;

import elradex.LocationSource;

import jalrotor.PortfolioType;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

abstract class NoAggregation extends PortfolioAggregation {
    @Override public boolean isAggregating() {
        return false;
    }

    @Override
    public boolean matchesPortfolio(PortfolioType portfolio) {
        // Identity comparison: true only for the same PortfolioType instance.
        return getPortfolioType() == portfolio;
    }

    @Override
    public double getAggregatedValue(MarketDataContract contract) {
        return getPortfolioValue(getPortfolioType().portfolio(), contract);
    }

    @Override
    public boolean isPositionHeld(int conId) {
        return getPortfolioType().portfolio().hasPosition(conId);
    }

    @Override
    public void forEachPortfolio(IPortfolioAction action) {
        action.perform(getPortfolioType().portfolio());
    }

    @Override
    public void forEachCurrencyMap(ICurrencyMapAction action) {
        action.perform(getPortfolioType().currencyPositionMap());
    }

    @Override
    public double getValue(MarketDataContract contract) {
        return getPosition(contract).getQuantity();
    }

    @Override
    public String getDisplayValue(
            ActionTag tag, MarketDataContract contract,
            IPortfolioValueAccessor accessor, KeepAlivePreference kaPrefs,
            ComboPositionAggregation comboAgg) {
        // The keep-alive label is returned only when three conditions all hold: keep-alive
        // preferences are not NONE, the accessor gives a non-empty value for the contract, and the
        // records report the contract as kept alive. In every other case the method returns null.
        if (kaPrefs != KeepAlivePreference.NONE &&
                ErrorLog.isNotEmpty(accessor.getValue(getPortfolioType().portfolio(), contract, comboAgg)) &&
                getApplication().getRecords().getKeepAlive().isKeptAlive(contract, kaPrefs)) {
            return TimeTagLabels.KEEP_ALIVE.label();
        }
        return null;
    }

    @Override
    public boolean hasPortfolioEntry(int conId) {
        return getPortfolioType().portfolio().getEntry(conId) != null;
    }

    protected abstract PortfolioType getPortfolioType();
    protected abstract LocationSource getPosition(MarketDataContract contract);
}
