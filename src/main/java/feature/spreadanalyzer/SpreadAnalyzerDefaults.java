package feature.spreadanalyzer;

import java.io.Serializable;

import jclient.MarketDataContract;

/**
 * The settings that an analysis starts from: the general ones, or those of one contract, which
 * start as the general ones.
 */
public class SpreadAnalyzerDefaults implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Each contract's own volatility, over 25% of the price either side. */
    private static final SpreadAnalyzerDefaults DEFAULTS = new SpreadAnalyzerDefaults(null, new SpreadAnalyzerSettings(Double.NaN, 0.25));

    private final transient MarketDataContract m_contract;
    private final SpreadAnalyzerSettings m_settings;

    private SpreadAnalyzerDefaults(MarketDataContract contract, SpreadAnalyzerSettings settings) {
        m_contract = contract;
        m_settings = settings;
    }

    public static SpreadAnalyzerDefaults getDefaults() {
        return DEFAULTS;
    }

    public static SpreadAnalyzerDefaults forContract(MarketDataContract contract) {
        return new SpreadAnalyzerDefaults(contract, DEFAULTS.m_settings);
    }

    /** The contract these defaults are for; null for the general ones. */
    public MarketDataContract getContract() {
        return m_contract;
    }

    public SpreadAnalyzerSettings getSettings() {
        return m_settings;
    }
}
