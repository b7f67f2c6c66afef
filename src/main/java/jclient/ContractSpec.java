package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jfix.InstrumentDetails;

/**
 * A contract as it is specified within the running application: the contract definition, the
 * application it belongs to, its underlying and the tickers shown for it.
 */
public class ContractSpec extends Contract {
    private final AppContext m_context;
    private final Map<Object, TickerEntry> m_tickers = new ConcurrentHashMap<Object, TickerEntry>();
    private volatile ContractSpec m_underlying;
    private volatile boolean m_inactive;
    private volatile double m_primaryValue = Double.MAX_VALUE;
    private volatile double m_secondaryValue = Double.MAX_VALUE;

    public ContractSpec(AppContext context, int conid, InstrumentDetails details) {
        super(conid, "", details);
        m_context = context;
    }

    /** True for null, for an empty contract and for a contract that was switched off. */
    public static boolean isInactive(ContractSpec c) {
        return isEmpty(c) || c.m_inactive;
    }

    /** A contract that was switched off is left out of the portfolio's calculations. */
    public boolean isIgnored() {
        return m_inactive;
    }

    public void setInactive(boolean inactive) {
        m_inactive = inactive;
    }

    public AppContext getAppContext() {
        return m_context;
    }

    /** The code that names the contract in a cell: its symbol. */
    public String getCode() {
        return getSymbol();
    }

    /** The category of the contract's kind, such as the kind of a bond. */
    public String getCategory() {
        return getSecType() == null ? null : getSecType().getCategoryName();
    }

    /** The issuer of a fixed income contract: the symbol it trades under; null for other kinds. */
    public String getIssuer() {
        return isFixedIncome() ? getSymbol() : null;
    }

    /** The identifiers of a fixed income contract, its local symbol (the CUSIP) first; null for other kinds. */
    public elrelin.FixedData.Identifiers getIdentifiers() {
        return isFixedIncome() ? new elrelin.FixedData.Identifiers(getLocalSymbol(), null, null, null) : null;
    }

    private boolean isFixedIncome() {
        return getSecType() != null && getSecType().isFixedIncome();
    }

    public int id() {
        return getConid();
    }

    public boolean hasUnderlying() {
        return m_underlying != null;
    }

    public ContractSpec underlying() {
        return m_underlying;
    }

    public void setUnderlying(ContractSpec underlying) {
        m_underlying = underlying;
    }

    /** The first value that the contract is measured by, such as an account's base value. */
    public double getPrimaryValue() {
        return m_primaryValue;
    }

    public void setPrimaryValue(double value) {
        m_primaryValue = value;
    }

    public double getSecondaryValue() {
        return m_secondaryValue;
    }

    public void setSecondaryValue(double value) {
        m_secondaryValue = value;
    }

    /** The tickers shown for this contract, by ticker key. */
    public Map<Object, TickerEntry> tickers() {
        return m_tickers;
    }
}
