package optionmodel.order;

import jclient.ContractDetails;

/**
 * Receives the details of the contract that a price was calculated for, or null when there are
 * none.
 */
public interface CalcPriceCallback {

    void onResult(ContractDetails contract);
}
