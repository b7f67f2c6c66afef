package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

/**
 * A named portfolio of the risk engine, with the contract id by which it can be a reference.
 */
public class RiskPortfolio {
    private final String name;
    private final ContractID contractId;
    private Currency currency;

    public RiskPortfolio(String name, ContractID contractId) {
        this.name = name;
        this.contractId = contractId;
    }

    public ContractID getContractId() {
        return contractId;
    }

    /** The currency the portfolio is valued in, or null before one is set. */
    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return name + "[" + contractId + "]";
    }
}
