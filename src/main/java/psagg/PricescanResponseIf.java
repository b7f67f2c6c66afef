package psagg;

import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import calvarel.ia.TheoreticalPriceSet;

/**
 * Receives the result of a price scan.
 */
public interface PricescanResponseIf {
    /**
     * @param results the theoretical prices by contract
     * @param messages why contracts could not be scanned
     */
    void onPriceScanReady(PricescanRequestIf request, Map<ContractID, TheoreticalPriceSet> results,
            Map<ContractID, String> messages);

    void onRequestCancelled(PricescanRequestIf request);
}
