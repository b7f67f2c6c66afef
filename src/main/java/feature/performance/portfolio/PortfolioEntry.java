package feature.performance.portfolio;

import jclient.Contract;
import jclient.MarketDataContract;

/**
 * The prices and value of one contract of a portfolio. A price that is not known is
 * Double.MAX_VALUE.
 */
public class PortfolioEntry implements PortfolioData {

    public static final PortfolioEntry EMPTY = new PortfolioEntry(Contract.EMPTY);

    private final Contract m_instrument;
    protected double m_bidPrice = Double.MAX_VALUE;
    protected double m_askPrice = Double.MAX_VALUE;
    protected double m_markPrice = Double.MAX_VALUE;
    protected double m_modelPrice = Double.MAX_VALUE;
    protected double m_value = Double.MAX_VALUE;
    protected boolean m_allowsMarkPrice;

    public PortfolioEntry(Contract instrument) {
        m_instrument = instrument;
    }

    public Contract getInstrument() {
        return m_instrument;
    }

    /** The contract as a full contract; EMPTY when the entry was made for a bare contract key. */
    @Override
    public MarketDataContract getContract() {
        return m_instrument instanceof MarketDataContract ? (MarketDataContract) m_instrument : MarketDataContract.EMPTY;
    }

    public double bidPrice() {
        return m_bidPrice;
    }

    public double askPrice() {
        return m_askPrice;
    }

    public double markPrice() {
        return m_markPrice;
    }

    public double modelPrice() {
        return m_modelPrice;
    }

    /** The market value of the position. */
    public double value() {
        return m_value;
    }

    /** Whether the mark price may stand in for a missing bid or ask without a warning. */
    public boolean allowsMarkPrice() {
        return m_allowsMarkPrice;
    }

    @Override
    public String toString() {
        return m_instrument.getSymbol();
    }
}
