package feature.spreadscanner;

import jclient.Contract2;

/**
 * A leg definition together with the contract that it resolved to (a combo for a leg of several
 * contracts, Contract2.EMPTY when resolving failed).
 */
public class ResolvedLeg {

    private final SpreadLegDefinition m_definition;
    private final Contract2 m_contract;

    public ResolvedLeg(SpreadLegDefinition definition, Contract2 contract) {
        m_definition = definition;
        m_contract = contract;
    }

    public SpreadLegDefinition getDefinition() {
        return m_definition;
    }

    public Contract2 getContract() {
        return m_contract;
    }
}
