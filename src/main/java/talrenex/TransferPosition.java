package talrenex;

import jfix.ContractSpec;
import jfix.TextCodec;

/**
 * A position moved between accounts, reported as an execution with the spec of its contract.
 * Its contract is looked up after it arrives.
 */
public class TransferPosition extends Order {
    private final ContractSpec m_spec;

    public TransferPosition(TradeSource source, TextCodec msg, ContractSpec spec) {
        super(source, msg);
        m_spec = spec;
    }

    public ContractSpec getContractSpec() {
        return m_spec;
    }
}
