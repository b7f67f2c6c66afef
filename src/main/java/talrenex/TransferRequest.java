package talrenex;

import jfix.ContractRef;

/**
 * A request to transfer the position in a contract.
 */
public class TransferRequest {
    private final ContractRef m_contract;

    public TransferRequest(ContractRef contract) {
        m_contract = contract;
    }

    public ContractRef getContract() {
        return m_contract;
    }
}
