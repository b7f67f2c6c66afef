package ia.var;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Told, contract by contract, when the covariances of a requested contract are ready or cannot be
 * had.
 */
public abstract class CovarianceListener {

    public abstract void onContractReady(ContractID contractId);

    public abstract void onContractFailed(ContractID contractId);
}
