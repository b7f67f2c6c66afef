package feature.probabilitylab.model;

import jclient.Contract;
import jclient.MarketDataContract;
import jclient.Quote;

/**
 * One expiry row of the lab: the contract it trades (the underlying's option expiry or a spread
 * built under it), the spread's quote and the price range that the lab shows for it.
 */
public class Expiry {

    /** The expiries of an underlying that has none; one entry, so a row can still be built. */
    public static final Expiry[] NO_EXPIRIES = { new Expiry(MarketDataContract.EMPTY, null, ExpiryType.NONE, Double.NaN, Double.NaN) };
    /** The expiries when they could not be had; one entry, so a row can still be built. */
    public static final Expiry[] UNAVAILABLE = { new Expiry(MarketDataContract.EMPTY, null, ExpiryType.UNAVAILABLE, Double.NaN, Double.NaN) };

    private Contract m_contract;
    private final Quote m_spread;
    private final ExpiryType m_type;
    private final double m_lowerBound;
    private final double m_upperBound;

    public Expiry(Contract contract, Quote spread, ExpiryType type, double lowerBound, double upperBound) {
        m_contract = contract;
        m_spread = spread;
        m_type = type;
        m_lowerBound = lowerBound;
        m_upperBound = upperBound;
    }

    /** True for a list that only stands in while the expiries are requested. */
    public static boolean isPlaceholder(Expiry[] expiries) {
        return expiries.length > 0 && expiries[0].m_type == ExpiryType.PLACEHOLDER;
    }

    public Contract getContract() {
        return m_contract;
    }

    public void setContract(Contract contract) {
        m_contract = contract;
    }

    public ExpiryType getType() {
        return m_type;
    }

    public double getLowerBound() {
        return m_lowerBound;
    }

    public double getUpperBound() {
        return m_upperBound;
    }

    @Override
    public String toString() {
        return m_type + " " + m_contract + (m_spread == null ? "" : " " + m_spread) + " [" + m_lowerBound + ", " + m_upperBound + "]";
    }
}
