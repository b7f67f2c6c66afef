package feature.customspread;

import jclient.ContractRequest;

/**
 * Handles a contract request that resolved to a custom spread.
 */
public interface CustomSpreadListener {
    void handleCustomSpread(ContractRequest request, CustomSpread spread);
}
