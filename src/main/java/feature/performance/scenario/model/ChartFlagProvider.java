/*
 * Contract-data visitor that yields true only for a plain MarketDataContract, and false for custom
 * spreads and composite chart data.
 */
package feature.performance.scenario.model;

import feature.customspread.CustomSpread;

import jclient.MarketDataContract;

import belvalio.chart.CompositeChartContractData;
import belvalio.chart.ContractDataVisitor;

final class ChartFlagProvider extends ContractDataVisitor<Boolean> {
	@Override
	public Boolean visit(CustomSpread combination) {
		return false;
	}
	
	@Override
	public Boolean visit(CompositeChartContractData contractData) {
		return false;
	}

	@Override
	public Boolean visit(MarketDataContract contract) {
		return true;
	}
}
