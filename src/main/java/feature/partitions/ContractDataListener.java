/*
 * Forwards the contract found for one contract id to its PartitionChange, and logs a failed lookup
 * with that id and the error message.
 */
package feature.partitions;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.data.ContractListener;

class ContractDataListener implements ContractListener {

    final PartitionChange owner;
    /**
     * Kept for the error log, since the error callback carries no contract.
     */
    final int conId;

    ContractDataListener(PartitionChange host, int cid) {
        owner = host;
        conId = cid;
    }

    @Override
    public void onContract(MarketDataContract contract) {
        PartitionChange.onContract(owner, contract);
    }

    @Override
    public void onError(String errorMsg) {
        // On error the owner is not called, so it receives no contract for this id.
        ErrorLog.error("PortfolioPartitionSnapshot: Unable to get ec: conid %s error %s", new Object[]{Integer.valueOf(conId), errorMsg});

    }
}
