package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

/**
 * A named portfolio of the risk engine, with the contract id by which it can be a reference.
 */
public class RiskPortfolio {
    private final String name;
    private final ContractID contractId;

    public RiskPortfolio(String name, ContractID contractId) {
        this.name = name;
        this.contractId = contractId;
    }

    public ContractID getContractId() {
        return contractId;
    }

    @Override
    public String toString() {
        return name + "[" + contractId + "]";
    }
}
