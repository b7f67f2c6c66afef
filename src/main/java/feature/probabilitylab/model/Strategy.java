package feature.probabilitylab.model;

import feature.probabilitylab.calc.Distribution;

import jclient.MarketDataContract;

import optionmodel.SmartExpiry;

/**
 * A strategy that the lab built: its legs, the combination contract that trades them, the expiry
 * it is built for and how its distribution's values are read.
 */
public class Strategy {

    private final Leg[] m_legs;
    private final MarketDataContract m_contract;
    private final SmartExpiry m_expiry;
    private final Distribution m_distribution;

    public Strategy(Leg[] legs, MarketDataContract contract, SmartExpiry expiry, Distribution distribution) {
        m_legs = legs;
        m_contract = contract;
        m_expiry = expiry;
        m_distribution = distribution;
    }

    /** Leg.NO_LEGS for a strategy without legs. */
    public Leg[] getLegs() {
        return m_legs.length == 0 ? Leg.NO_LEGS : m_legs;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public SmartExpiry getExpiry() {
        return m_expiry;
    }

    public Distribution getDistribution() {
        return m_distribution;
    }
}
