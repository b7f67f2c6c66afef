/*
 * Records the market data contract delivered by the last resolve callback: the default when no
 * indicative contract is needed, the resolved one on success, and null after a failure.
 */
package cybezo;

import jclient.MarketDataContract;

public class ContractHolder implements ContractResolveCallback {
    private MarketDataContract currentContract;
    private final MarketDataContract defaultContract;

    /**
     * Null until the first callback arrives, and null again after a resolve failure.
     */
    public MarketDataContract getContract() {
        return this.currentContract;
    }

    public ContractHolder(MarketDataContract defaultContract) {
        this.defaultContract = defaultContract;
    }

    @Override
    public void onIndicativeContractNotRequired() {
        this.currentContract = this.defaultContract;
    }

    @Override
    public void onResolveFailed(String reason) {
        this.currentContract = null;
    }

    @Override
    public void onContractResolved(MarketDataContract contract) {
        this.currentContract = contract;
    }
}
