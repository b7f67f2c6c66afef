package jcolumn;

import belvalio.IPortfolioValueAccessor;

import elradex.Decimals;
import elradex.PositionSorter;

import feature.combo.position.ComboPositionAggregation;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Reads the cost basis of a contract's position in a portfolio, as text: its quantity times the
 * price it cost times the contract's multiplier; null when the portfolio holds none that counts.
 */
final class CostBasisAccessor implements IPortfolioValueAccessor {

	@Override
	public String getValue(PositionSorter portfolio, MarketDataContract contract, ComboPositionAggregation comboAggregation) {
		Decimals entry = portfolio == null || MarketDataContract.isEmpty(contract) ? null : portfolio.getEntry(contract.getConid());
		if (entry == null || !entry.hasValidSize(comboAggregation) || !Decimals.isDefined(entry.getCostPrice())) {
			return null;
		}
		return ErrorLog.format(entry.getQuantity() * entry.getCostPrice() * contract.getMultiplier());
	}
}
