package ia.var;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Told when the covariance and confidence data of a contract arrived or could not be read.
 */
public abstract class ContractListenerBase {

    public abstract void onArrived(ContractID id);

    public abstract void onReadFailed(ContractID id);
}
