/*
 * Decides through the contract visitor whether a chart allows expected price ranges: only a single
 * valid market data contract that reports EPR capability qualifies, while spreads, composites,
 * contract lists and empty input all answer false.
 */
package com.ib.chart.feature.epr;

import feature.customspread.CustomSpread;

import java.util.List;

import jclient.MarketDataContract;

import belvalio.chart.CompositeChartContractData;
import belvalio.chart.ContractVisitor;

final class EprEnabledFilter implements ContractVisitor<Boolean> {

    @Override
    public Boolean visitContract(MarketDataContract spread) {
        return !MarketDataContract.isInvalid(spread) && spread.isEprCapable();
    }

    @Override
    public Boolean visitSpread(CustomSpread spread) {
        return false;
    }

    @Override
    public Boolean visitComposite(CompositeChartContractData spread) {
        return false;
    }

    @Override
    public Boolean visitContracts(List<MarketDataContract> contracts) {
        return false;
    }

    @Override
    public boolean acceptsEmpty() {
        return false;
    }

}
