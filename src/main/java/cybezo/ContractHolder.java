package cybezo;

import jclient.Contract2;

/**
 * Holds the latest resolve outcome: the resolved contract, the default contract when none is
 * needed, or null after a failure.
 */
public class ContractHolder implements ContractResolveCallback {
    private Contract2 currentContract;
    private final Contract2 defaultContract;

    /**
     * Null until the first callback, and again after a failure.
     */
    public Contract2 getContract() {
        return this.currentContract;
    }

    public ContractHolder(Contract2 defaultContract) {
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
    public void onContractResolved(Contract2 contract) {
        this.currentContract = contract;
    }
}
