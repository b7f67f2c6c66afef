package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import ia.ref.ContractPair;
import ia.ref.ReferenceDataService;

import calvarel.IaAdapterIf;

/**
 * Asks the reference data for betas on demand and hands each one to its callback.
 */
public class ContractPairOwner {
    private final ReferenceDataService registry;

    public ContractPairOwner(ReferenceDataService registry) {
        this.registry = registry;
    }

    /** The beta of local against etf goes to the callback once it is known or has failed. */
    public void getOnDemandBeta(ContractID etf, ContractID local, IaAdapterIf.BetaResultIf callback) {
        registry.subscribe(new ContractPair(etf, local), new BetaArrivalListener(this, etf, local, callback, registry));
    }
}
