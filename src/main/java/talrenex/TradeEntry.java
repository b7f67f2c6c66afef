package talrenex;

import jfix.ContractSpec;

/**
 * A stored trade: its key and the spec of the contract it was executed in.
 */
public class TradeEntry {
    private final String m_key;
    private final ContractSpec m_executionSpec;

    public TradeEntry(String key, ContractSpec executionSpec) {
        m_key = key;
        m_executionSpec = executionSpec;
    }

    public String getKey() {
        return m_key;
    }

    public ContractSpec getExecutionSpec() {
        return m_executionSpec;
    }
}
