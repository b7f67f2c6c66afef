package jcolumn;

import belvalio.ICurrencyMapAction;
import belvalio.IPortfolioAction;
import belvalio.IPortfolioValueAccessor;
import belvalio.PortfolioAggregation;

import elradex.PositionSorter;

import feature.combo.position.ComboPositionAggregation;

import jalrotor.PortfolioType;

import jclient.Contract2;
import jclient.record.KeepAlivePreference;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * The portfolio that the position columns read: the account's own, with nothing aggregated.
 */
final class AccountPortfolioAggregation extends PortfolioAggregation {
	static final AccountPortfolioAggregation INSTANCE = new AccountPortfolioAggregation();

	private AccountPortfolioAggregation() {
	}

	private static PositionSorter portfolio() {
		return PortfolioType.IB.portfolio();
	}

	@Override
	public boolean isAggregating() {
		return false;
	}

	@Override
	public boolean matchesPortfolio(PortfolioType portfolio) {
		return portfolio == PortfolioType.IB;
	}

	@Override
	public double getAggregatedValue(Contract2 contract) {
		return getPortfolioValue(portfolio(), contract);
	}

	@Override
	public double getValue(Contract2 contract) {
		return getPortfolioValue(portfolio(), contract);
	}

	@Override
	public boolean isPositionHeld(int conId) {
		return portfolio().hasPosition(conId);
	}

	@Override
	public boolean hasPortfolioEntry(int conId) {
		return portfolio().getEntry(conId) != null;
	}

	@Override
	public void forEachPortfolio(IPortfolioAction action) {
		action.perform(portfolio());
	}

	@Override
	public void forEachCurrencyMap(ICurrencyMapAction action) {
		action.perform(PortfolioType.IB.currencyPositionMap());
	}

	/** The keep-alive label for a kept-alive contract whose value the accessor reads; else null. */
	@Override
	public String getDisplayValue(ActionTag tag, Contract2 contract, IPortfolioValueAccessor accessor,
			KeepAlivePreference kaPrefs, ComboPositionAggregation comboAgg) {
		if (kaPrefs != KeepAlivePreference.NONE
				&& ErrorLog.isNotEmpty(accessor.getValue(portfolio(), contract, comboAgg))
				&& getApplication().getRecords().getKeepAlive().isKeptAlive(contract, kaPrefs)) {
			return TimeTagLabels.KEEP_ALIVE.label();
		}
		return null;
	}
}
