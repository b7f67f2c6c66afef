package psagg;

import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import calvarel.ia.PriceScanIf;
import calvarel.ia.TheoreticalPriceSet;

/**
 * Receives the result of a portfolio price scan.
 */
public interface AggregatedPricescanResponseIf {
    void onAggregatedPricescanReady(AggregatedPricescanRequestIf request, AggregatedPriceScanIf priceScan);

    void onRequestCanceled(AggregatedPricescanRequestIf request);

    /**
     * The portfolio's values over the scanned underlying prices, and the contracts left out.
     */
    interface AggregatedPriceScanIf {
        PriceScanIf getValueScan();

        /** Whether the scan steps through underlying prices or percentage changes. */
        TheoreticalPriceSet.UnderDomainType getUnderlyingDomainType();

        /** Why contracts could not be scanned, by contract. */
        Map<ContractID, String> getRejectedPricescans();

        /** Why positions were left out of the sums, by contract. */
        Map<ContractID, String> getExcludedPositions();
    }
}
