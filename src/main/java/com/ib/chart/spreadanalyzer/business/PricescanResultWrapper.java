package com.ib.chart.spreadanalyzer.business;

import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import calvarel.ia.PriceScanIf;
import calvarel.ia.TheoreticalPriceSet;

import psagg.AggregatedPricescanResponseIf;

/**
 * A price scan with its rejected scans and excluded positions replaced by the merged maps; the
 * value scan and domain type are those of the wrapped scan.
 */
class PricescanResultWrapper implements AggregatedPricescanResponseIf.AggregatedPriceScanIf {
    private final AggregatedPricescanResponseIf.AggregatedPriceScanIf priceScan;
    private final Map<ContractID, String> rejected;
    private final Map<ContractID, String> excluded;
    final RejectedPricescanResponse owner;

    PricescanResultWrapper(RejectedPricescanResponse owner, AggregatedPricescanResponseIf.AggregatedPriceScanIf priceScan,
            Map<ContractID, String> rejected, Map<ContractID, String> excluded) {
        this.owner = owner;
        this.priceScan = priceScan;
        this.rejected = rejected;
        this.excluded = excluded;
    }

    @Override
    public PriceScanIf getValueScan() {
        return priceScan.getValueScan();
    }

    @Override
    public TheoreticalPriceSet.UnderDomainType getUnderlyingDomainType() {
        return priceScan.getUnderlyingDomainType();
    }

    @Override
    public Map<ContractID, String> getRejectedPricescans() {
        return rejected;
    }

    @Override
    public Map<ContractID, String> getExcludedPositions() {
        return excluded;
    }
}
