package jclient;

import elrelin.SecDef;
import jfix.InstrumentDetails;

/**
 * The definition of an instrument as the client knows it: contract id, symbol, instrument type,
 * exchange, currency and descriptions. {@link MarketDataContract} adds the market data of the instrument.
 */
public class Contract {
    /** The contract of no instrument; it stands where a contract is expected but none is set. */
    public static final Contract EMPTY = new Contract(0, "", null);
    /** The placeholder for a missing contract. */
    public static final Contract NULL = new Contract(0, "", null);

    private volatile int m_conid;
    private volatile String m_symbol;
    private volatile String m_localSymbol;
    private volatile InstrumentDetails m_instrument;
    private volatile String m_exchange;
    private volatile String m_currency;
    private volatile String m_description;
    private volatile String m_displayName;
    private volatile SecDef m_secDef;
    private volatile boolean m_temporary;
    private volatile boolean m_partial = true;

    protected Contract(int conid, String symbol, InstrumentDetails instrument) {
        m_conid = conid;
        m_symbol = symbol;
        m_instrument = instrument;
    }

    /** True for null and for a contract without id and symbol. */
    public static boolean isEmpty(Contract c) {
        return c == null || c == EMPTY || c == NULL || (c.getConid() == 0 && isBlank(c.getSymbol()));
    }

    /** True for null and for the placeholder contracts. */
    public static boolean isNull(Contract c) {
        return c == null || c == NULL || c == EMPTY;
    }

    /** True when the contract does not name a resolved instrument. */
    public static boolean isInvalid(Contract c) {
        return isEmpty(c) || c.getConid() <= 0;
    }

    public static boolean isValid(Contract c) {
        return !isInvalid(c);
    }

    /** True for a contract with an id, as {@link #isValid(Contract)}. */
    public boolean isValid() {
        return isValid(this);
    }

    public static boolean isUnset(Contract c) {
        return isEmpty(c);
    }

    /** True for a currency (forex) contract. */
    public static boolean isCash(Contract c) {
        return c != null && c.getSecType() == InstrumentDetails.CASH;
    }

    /** True for a contract made up on the fly, which has a symbol but no contract id yet. */
    public static boolean isAdHoc(Contract c) {
        return c != null && !isNull(c) && c.getConid() <= 0 && !isBlank(c.getSymbol());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public int getConid() {
        return m_conid;
    }

    public int conid() {
        return getConid();
    }

    /**
     * Whether a position is priced at the side it would close on (bid or ask) rather than at the
     * mark: options, futures options, warrants and bonds.
     */
    public boolean usesBidAsk() {
        InstrumentDetails type = getSecType();
        return type == InstrumentDetails.OPTION || type == InstrumentDetails.FUTURE_OPTION
                || type == InstrumentDetails.WARRANT || type == InstrumentDetails.BOND;
    }

    /** Whether a position is priced by the model, as a combo that has no market price of its own. */
    public boolean usesModelPrice() {
        return isCombo();
    }

    /** Whether the contract may lack market data, as one made up on the fly or a temporary one. */
    public boolean isMarketDataOptional() {
        return isAdHoc(this) || isTemporary();
    }

    public int getConId() {
        return m_conid;
    }

    protected void setConid(int conid) {
        m_conid = conid;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public void setSymbol(String symbol) {
        m_symbol = symbol;
    }

    public String getLocalSymbol() {
        return m_localSymbol != null ? m_localSymbol : m_symbol;
    }

    public void setLocalSymbol(String localSymbol) {
        m_localSymbol = localSymbol;
    }

    public InstrumentDetails getInstrument() {
        return m_instrument;
    }

    public InstrumentDetails getSecType() {
        return m_instrument;
    }

    /** The units of the instrument that one contract stands for; one unless the contract names more. */
    public int getMultiplier() {
        return 1;
    }

    protected void setInstrument(InstrumentDetails instrument) {
        m_instrument = instrument;
    }

    public String getExchange() {
        return m_exchange;
    }

    public void setExchange(String exchange) {
        m_exchange = exchange;
    }

    public String getCurrency() {
        return m_currency;
    }

    public void setCurrency(String currency) {
        m_currency = currency;
    }

    /** The description, or the symbol when the contract has none. */
    public String getDescription() {
        return m_description != null ? m_description : m_symbol;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    /** The name shown to the user: the display name, else the description. */
    public String getDisplayName() {
        return m_displayName != null ? m_displayName : getDescription();
    }

    public void setDisplayName(String displayName) {
        m_displayName = displayName;
    }

    public SecDef getSecDef() {
        return m_secDef;
    }

    /** Stores the security definition; the contract is complete from then on. */
    public void setSecDef(SecDef secDef) {
        m_secDef = secDef;
        m_partial = secDef == null;
    }

    public boolean isCombo() {
        return m_instrument != null && m_instrument.isCombo();
    }

    public boolean isTemporary() {
        return m_temporary;
    }

    public void setTemporary(boolean temporary) {
        m_temporary = temporary;
    }

    /** True until the security definition of the contract has arrived. */
    public boolean isPartial() {
        return m_partial;
    }

    /** True when the details still have to be requested: a resolved contract without them. */
    public boolean needsDetails() {
        return m_partial && m_conid > 0;
    }

    /** Asks the server for the details of the contract; the listener gets the full contract. */
    public void requestDetails(trader.common.data.ContractListener listener) {
        AppContext.getInstance().getServices().requestDetails(m_conid, getSecType(), listener);
    }

    /** Load details are hidden for combos and for contracts whose details are missing. */
    public boolean hidesLoadDetails() {
        return isCombo() || m_partial;
    }

    /** Only stocks can be sold short. */
    public boolean isShortableType() {
        return m_instrument == InstrumentDetails.STOCK;
    }

    @Override
    public String toString() {
        return getSymbol() + "@" + getExchange() + " (" + getConid() + ")";
    }
}
