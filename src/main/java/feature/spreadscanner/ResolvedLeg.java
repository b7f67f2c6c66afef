package feature.spreadscanner;

import jclient.MarketDataContract;

/**
 * A leg definition together with the contract that it resolved to (a combo for a leg of several
 * contracts, MarketDataContract.EMPTY when resolving failed).
 */
public class ResolvedLeg {

    private final SpreadLegDefinition m_definition;
    private final MarketDataContract m_contract;

    public ResolvedLeg(SpreadLegDefinition definition, MarketDataContract contract) {
        m_definition = definition;
        m_contract = contract;
    }

    public SpreadLegDefinition getDefinition() {
        return m_definition;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }
}
