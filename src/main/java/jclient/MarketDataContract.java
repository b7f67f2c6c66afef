package jclient;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import belvalio.IPriceFormatter;
import com.ib.jolt.ref.contract.ContractID;
import elrelin.BondDetails;
import elrelin.ComboLeg;
import elrelin.FeeSchedule;
import elrelin.FundDetails;
import elrelin.MarginInfo;
import elrelin.OrderRules;
import elrelin.SecDef;
import jalrorio.Combo;
import jalrorio.OptionChain;
import jclient.record.ContractRecord;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordTracker;
import feature.evrule.EvRule;
import jalrorio.ComboInfo;
import jfix.ConidExchangePair;
import obtator.feature.configure.language.Language;
import jfix.ExchangeInfo;
import elrelin.PricerOutput;
import jfix.TradingSchedule;
import jibtypes.IbType;
import jfix.Domain;
import jfix.InstrumentDetails;
import jfix.OptionExerciseStyle;
import jfix.OptionRight;
import jfix.SecurityInfo;
import jfix.SecurityType;
import jmarketrules.PriceRule;
import optionmodel.OptionValuesByView;
import trader.common.data.ContractLoadListener;
import trader.common.data.LoadCallback;
import trader.common.data.TagListener;
import trader.common.tag.Tag;

/**
 * The instrument model of the client: a contract with its definition (id, symbol, type,
 * exchange, currency, expiry, strike, right, multiplier, underlying and legs) and the market data
 * records the client keeps for it. Contracts are shared and reference counted; a contract whose
 * last reference is released is disposed.
 */
public class MarketDataContract extends ContractSpec implements Instrument, jfix.Instrument, jfix.ContractDetails, SecurityInfo, ContractInfo, jfix.Contract, jfix.DerivativeInfo {
    /** The contract of no instrument. */
    public static final MarketDataContract EMPTY = new MarketDataContract("EMPTY");
    /** The contract of an unset selection. */
    public static final MarketDataContract NONE = new MarketDataContract("NONE");
    /** The mark that a contract shown by default carries. */
    public static final Tag DEFAULT_MARK = new Tag("DEFAULT_MARK", "*");
    /** The mark of a contract that needs attention. */
    public static final Tag MARKER = new Tag("MARKER", "\u2022");
    /** Orders contracts of the default instrument kind first, then by symbol. */
    public static final Comparator<MarketDataContract> DEFAULT_TYPE = Comparator
            .comparing((MarketDataContract c) -> c.getSecType() != InstrumentDetails.DEFAULT)
            .thenComparing(c -> String.valueOf(c.getSymbol()));
    /** The contract of a failed lookup. */
    public static final MarketDataContract NULL_CONTRACT = new MarketDataContract("NULL");
    /** The default contract that editors start with. */
    public static final MarketDataContract DEFAULT = new MarketDataContract("DEFAULT");
    /** The selection that a conditional order is applied to. */
    public static final MarketDataContract CONDITIONAL = new MarketDataContract("CONDITIONAL");

    private final ContractSpec m_descriptor;
    private final MarketData m_marketData;
    private final AtomicInteger m_refCount = new AtomicInteger();
    private final MarketInfo m_marketInfo = new MarketInfo(this);
    private final Set<SubscriptionKey> m_subscribers = new CopyOnWriteArraySet<SubscriptionKey>();
    private final Set<SubscriptionLog> m_logs = new CopyOnWriteArraySet<SubscriptionLog>();
    private final List<ContractLoadListener> m_loadListeners = new CopyOnWriteArrayList<ContractLoadListener>();
    private final List<MarketDataContract> m_legs = new CopyOnWriteArrayList<MarketDataContract>();
    private final Legs m_comboLegs = new Legs();
    private final List<LoadCallback> m_loadCallbacks = new CopyOnWriteArrayList<LoadCallback>();
    private final List<ContractObserver> m_observers = new CopyOnWriteArrayList<ContractObserver>();
    private final List<ContractListener> m_contractListeners = new CopyOnWriteArrayList<ContractListener>();
    private final TickData m_tickData = new TickData();
    private final TickTracker m_tickTracker = new TickTracker(this);
    private final String m_sentinelName;
    private final AppContext m_appContext;

    private volatile RecordTracker m_tracker;
    private volatile InstrumentDetails m_details;
    private volatile SecurityType m_securityType;
    private volatile String m_expiry;
    private volatile double m_strike;
    private volatile OptionRight m_right;
    private volatile OptionExerciseStyle m_exerciseStyle;
    private volatile int m_multiplier = 1;
    private volatile int m_lotSize = 1;
    private volatile int m_sizeIncrement = 1;
    private volatile int m_priceMagnifier = 1;
    private volatile String m_tradingClass;
    private volatile String m_classifier;
    private volatile String m_localName;
    private volatile String m_homeTicker;
    private volatile String m_accountCode;
    private volatile MarketDataContract m_underlying;
    private volatile MarketDataContract m_parent;
    private volatile MarketDataContract m_linked;
    private volatile MarketDataContract m_resolved;
    private volatile PriceRule m_priceRule;
    private volatile IPriceFormatter m_priceFormatter;
    private volatile BondDetails m_bondDetails;
    private volatile Combo m_combo;
    private volatile OptionChain m_optionChain;
    private volatile OptionValuesByView m_optionValuesByView;
    private volatile ContractRecord m_record;
    private volatile double m_deltaFactor = 1;
    private volatile double m_fixedValue;
    private volatile double m_dlvPerContract;
    private volatile double m_averageCost;
    private volatile double m_position;
    private volatile boolean m_notShortable;
    private volatile boolean m_tradable = true;
    private volatile boolean m_dividend;
    private volatile boolean m_alarm;
    private volatile boolean m_tagged;
    private volatile boolean m_marked;
    private volatile boolean m_excluded;
    private volatile boolean m_restricted;
    private volatile int m_indicativeId;
    private volatile int m_index = -1;
    private volatile Domain m_domain;

    /**
     * Builds the contract from its specification. The descriptor keeps the specification; the
     * security definition, when there is one, completes it.
     */
    public MarketDataContract(ContractSpec descriptor, int conid, SecDef secDef) {
        super(descriptor.getAppContext(), conid, descriptor.getInstrument());
        m_descriptor = descriptor;
        m_sentinelName = null;
        m_appContext = descriptor.getAppContext();
        m_details = descriptor.getInstrument();
        setSymbol(descriptor.getSymbol());
        setLocalSymbol(descriptor.getLocalSymbol());
        setExchange(descriptor.getExchange());
        setCurrency(descriptor.getCurrency());
        setDescription(descriptor.getDescription());
        setSecDef(secDef);
        m_marketData = new MarketData(this, supportsMarketData());
    }

    private MarketDataContract(String sentinelName) {
        super(null, 0, null);
        m_descriptor = this;
        m_sentinelName = sentinelName;
        m_appContext = null;
        setSymbol("");
        m_marketData = new MarketData(this, false);
    }

    // ---- overridable parts ------------------------------------------------------------------

    /** The tracker that follows the contract's record changes; created on first use. */
    protected RecordTracker createRecordTracker() {
        return new RecordTracker(this);
    }

    /** Contracts carry market data unless a subclass says otherwise. */
    protected boolean supportsMarketData() {
        return true;
    }

    public InstrumentDetails getInstrumentDetails() {
        return m_details;
    }

    public String getAccountCode() {
        return m_accountCode;
    }

    public int getMultiplier() {
        return m_multiplier;
    }

    /** What the pricing of a position in the contract depends on. */
    public elradex.PricingContext pricingContext() {
        return new elradex.PricingContext(getSymbol(), getExchange(), getInstrumentDetails());
    }

    /** The rules of the sizes of the contract, such as its multiplier: the contract holds them. */
    public MarketDataContract getSizeRules() {
        return this;
    }

    /** Orders the prices of the contract, lowest first. */
    public Comparator<Double> getPriceComparator() {
        return Comparator.naturalOrder();
    }

    // ---- sentinels and static predicates ----------------------------------------------------

    private boolean isSentinel() {
        return m_sentinelName != null;
    }

    public static boolean isPlaceholder(MarketDataContract c) {
        return c != null && c.isSentinel();
    }

    public static boolean isDefault(MarketDataContract c) {
        return c == null || c == DEFAULT;
    }

    public static boolean isNullContract(MarketDataContract c) {
        return c == null || c == NULL_CONTRACT;
    }

    public static boolean isNull(MarketDataContract c) {
        return isNullContract(c);
    }

    public static boolean isUndefined(MarketDataContract c) {
        return isEmpty(c) || c.isSentinel();
    }

    public static boolean isMissing(MarketDataContract c) {
        return isInvalid(c) || c.isSentinel();
    }

    public static boolean isBlank(MarketDataContract c) {
        return isUndefined(c);
    }

    public static boolean isUnresolved(MarketDataContract c) {
        return isInvalid(c) || c.isPartial();
    }

    public static boolean isIncomplete(MarketDataContract c) {
        return isEmpty(c) || !c.isComplete();
    }

    public static boolean isDisposed(MarketDataContract c) {
        return c == null;
    }

    public static boolean isDisconnected(MarketDataContract c) {
        return isInvalid(c) || c.m_appContext == null || !AppContext.isConnected();
    }

    /** True for a missing contract and for one whose kind cannot be traded. */
    public static boolean isUnsupported(MarketDataContract c) {
        return isMissing(c) || c.getSecType() == null || !c.getSecType().isSupported();
    }

    public static boolean isExcluded(MarketDataContract c) {
        return c != null && (c.m_excluded || c.getInstrumentDetails() == InstrumentDetails.EXCLUDED);
    }

    public static boolean isQualified(MarketDataContract c) {
        return !isInvalid(c) && c.getInstrumentDetails() == InstrumentDetails.QUALIFIED;
    }

    public static boolean isRestricted(MarketDataContract c) {
        return c != null && c.m_restricted;
    }

    public boolean isRestricted() {
        return isRestricted(this);
    }

    public static boolean isMarked(MarketDataContract c) {
        return c != null && c.m_marked;
    }

    /** The contract with the id: the known one, or a new one that the directory keeps. */
    public static MarketDataContract forConid(int conid) {
        ContractDirectory directory = AppContext.getInstance().getContracts();
        MarketDataContract known = directory.find(conid);
        return known != null ? known : directory.create(new SecDef(conid, null));
    }

    /** True when the contract is marked. */
    public boolean isFlagged() {
        return m_marked;
    }

    public static boolean isSuppressed(MarketDataContract c) {
        return isInvalid(c) || !c.hasMarketData();
    }

    public static boolean isCombo(MarketDataContract c) {
        return c != null && c.isCombo();
    }

    public static boolean isComposite(MarketDataContract c) {
        return c != null && c.hasLegs();
    }

    /** True for a contract made of legs. */
    public boolean isComposite() {
        return isComposite(this);
    }

    public static boolean isEmptyCombo(MarketDataContract c) {
        return isCombo(c) && !c.hasLegs();
    }

    /** True when the contract may be listed on any exchange: it has none of its own. */
    public static boolean isAnyExchange(MarketDataContract c) {
        return isEmpty(c) || c.getExchange() == null || c.getExchange().isEmpty() || "*".equals(c.getExchange());
    }

    /** Sizes of the contract are whole numbers unless it allows fractions. */
    public static boolean hasPlainSize(MarketDataContract c) {
        return isEmpty(c) || c.getSizeIncrement() >= 1;
    }

    /** True when the contract has a description of its own to show instead of the full one. */
    public static boolean hasShortDescription(MarketDataContract c) {
        return !isEmpty(c) && c.isDescribed();
    }

    /** True when the contract trades in whole sizes. */
    public static boolean isWholeSize(MarketDataContract c) {
        return hasPlainSize(c);
    }

    /** True when the contract has no extended definition behind it. */
    public static boolean hasNoExtendedContract(MarketDataContract c) {
        return isEmpty(c) || c.getSecDef() == null;
    }

    /** A contract can be restored when it names a resolved instrument. */
    public static boolean canRestore(MarketDataContract c) {
        return !isInvalid(c) && !c.isTemporary();
    }

    public static boolean sameContract(MarketDataContract a, MarketDataContract b) {
        return isSame(a, b);
    }

    /** Orders on contracts without a resolved definition always ask for confirmation. */
    public static boolean skipsConfirmation(MarketDataContract c) {
        return !isInvalid(c) && c.isComplete() && !c.isCombo();
    }

    public static boolean isSame(MarketDataContract a, MarketDataContract b) {
        return a == b || (a != null && a.sameAs(b));
    }

    public static boolean isSupported(SecurityInfo info) {
        return info instanceof MarketDataContract && !isInvalid((MarketDataContract) info);
    }

    /** True when the contract is one that the client can show and trade. */
    public boolean isSupported() {
        return !isInvalid(this);
    }

    /** True when the symbol or description starts with the filter, ignoring case. */
    public static boolean matchesSymbolFilter(MarketDataContract c, String filter) {
        if (isEmpty(c)) {
            return false;
        }
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        String f = filter.toUpperCase();
        return (c.getSymbol() != null && c.getSymbol().toUpperCase().startsWith(f))
            || (c.getDescription() != null && c.getDescription().toUpperCase().startsWith(f));
    }

    /** The contract itself, or EMPTY for null and the placeholders. */
    public static MarketDataContract normalize(MarketDataContract c) {
        return c == null || c.isSentinel() ? EMPTY : c;
    }

    /** A number format with as many fraction digits as the contract's price increment needs. */
    public static NumberFormat numberFormat(MarketDataContract c) {
        NumberFormat f = NumberFormat.getNumberInstance();
        f.setGroupingUsed(false);
        int digits = c == null ? 2 : c.getScale();
        f.setMinimumFractionDigits(digits);
        f.setMaximumFractionDigits(digits);
        return f;
    }

    public static NumberFormat getPriceFormat(MarketDataContract c) {
        return numberFormat(c);
    }

    /** How the contract's prices are written. */
    public FormatRules getFormatRules() {
        return new FormatRules(numberFormat(this));
    }

    public static String toShortString(MarketDataContract c) {
        if (isEmpty(c)) {
            return "";
        }
        String s = c.getSymbol();
        return c.getExpiry() != null ? s + " " + c.getExpiry() : s;
    }

    // ---- identity ---------------------------------------------------------------------------

    public int conid() {
        return getConid();
    }

    public int id() {
        return getConid();
    }

    public int getId() {
        return getConid();
    }

    public ContractID getContractId() {
        return new ContractID(getConid());
    }

    public ContractKey getKey() {
        return new ContractKey(getConid(), getExchange());
    }

    public ContractKey contractKey() {
        return getKey();
    }

    public String symbol() {
        return getSymbol();
    }

    public String exchange() {
        return getExchange();
    }

    public String description() {
        return getDescription();
    }

    /** The security's description with its local name, as the description column's tooltip shows them. */
    public elrelin.SecurityDefinition security() {
        return new elrelin.SecurityDefinition(getDescription(), m_localName);
    }

    public elrelin.SecurityDefinition getDefinition() {
        return security();
    }

    public String getName() {
        return getSymbol();
    }

    public String getLocalName() {
        return m_localName != null ? m_localName : getLocalSymbol();
    }

    /** The ticker that the contract is listed by: its symbol. */
    public String getTicker() {
        return getSymbol();
    }

    public String getHomeTicker() {
        return m_homeTicker != null ? m_homeTicker : getSymbol();
    }

    public String getTradingClass() {
        return m_tradingClass != null ? m_tradingClass : getSymbol();
    }

    public String getClassifier() {
        return m_classifier;
    }

    public String getQualifier() {
        return getTradingClass();
    }

    public String getSuffix() {
        return getExpiry() != null ? getExpiry() : "";
    }

    public String getSymbolSuffix() {
        return isOption() ? " " + getRight() + " " + getStrike() : "";
    }

    public String getLabel(boolean withExchange) {
        return withExchange && getExchange() != null ? getDisplayName() + "@" + getExchange() : getDisplayName();
    }

    public String displayName(boolean withExchange) {
        return getLabel(withExchange);
    }

    public String describe(boolean withExchange) {
        return getLabel(withExchange);
    }

    /** The rows that describe the contract, as its kind of instrument lays them out. */
    public feature.description.DescriptionResult getDescriptionResult() {
        return m_details == null ? feature.description.DescriptionResult.EMPTY
            : m_details.buildDescription(this, new feature.description.DescriptionContext());
    }

    /** The expiry, strike and right, as far as the contract has them. */
    public String extendedInfo() {
        StringBuilder b = new StringBuilder();
        if (getExpiry() != null) {
            b.append(getExpiry());
        }
        if (isOption()) {
            b.append(' ').append(getStrike()).append(' ').append(getRight());
        }
        return b.toString().trim();
    }

    public ContractSpec getDescriptor() {
        return m_descriptor;
    }

    public ContractSpec getSettings() {
        return m_descriptor;
    }

    public MarketDataContract contract() {
        return this;
    }

    public MarketDataContract getContract() {
        return this;
    }

    public boolean sameAs(MarketDataContract other) {
        return other != null && other.getConid() == getConid() && (getConid() != 0 || other == this);
    }

    public boolean isSame(MarketDataContract other) {
        return sameAs(other);
    }

    public boolean matches(MarketDataContract other) {
        return sameAs(other);
    }

    public boolean isOnExchange(String exchange) {
        return exchange != null && exchange.equals(getExchange());
    }

    @Override
    public AppContext getAppContext() {
        return m_appContext != null ? m_appContext : AppContext.getInstance();
    }

    public MarketInfo getMarketInfo() {
        return m_marketInfo;
    }

    // ---- instrument type --------------------------------------------------------------------

    public InstrumentDetails getDetails() {
        return getInstrumentDetails();
    }

    public InstrumentDetails details() {
        return getInstrumentDetails();
    }

    /** True when the contract is of the kind, as its type or as its security type. */
    @Override
    public boolean hasKind(InstrumentDetails kind) {
        return kind != null && (kind == getInstrumentDetails() || kind == getSecType());
    }

    /** The local symbol that tells one derivative from the others of its kind; null otherwise. */
    public String getDetail() {
        return getSecType() != null && getSecType().isDerivative() ? getLocalSymbol() : null;
    }

    public InstrumentDetails getType() {
        return getInstrumentDetails();
    }

    public InstrumentDetails instrumentType() {
        return getInstrumentDetails();
    }

    public InstrumentDetails getParentDetails() {
        return m_parent != null ? m_parent.getInstrumentDetails() : getInstrumentDetails();
    }

    /** The market the contract trades on: OTC for contracts without an exchange, else listed. */
    public InstrumentDetails market() {
        return getExchange() == null || getExchange().isEmpty() ? InstrumentDetails.OTC : InstrumentDetails.LISTED;
    }

    public InstrumentDetails underlyingKind() {
        return m_underlying != null ? m_underlying.getInstrumentDetails() : InstrumentDetails.NONE;
    }

    public SecurityType secType() {
        return m_securityType;
    }

    public SecurityType securityType() {
        return m_securityType;
    }

    public boolean isOption() {
        return m_right != null;
    }

    public boolean isFuture() {
        return getInstrumentDetails() == InstrumentDetails.FUTURE;
    }

    public boolean isFutures() {
        return isFuture();
    }

    public boolean isBond() {
        return m_bondDetails != null;
    }

    public boolean isDerivative() {
        return m_underlying != null;
    }

    public boolean isSpread() {
        return isCombo();
    }

    public boolean isEc() {
        return getSecDef() != null;
    }

    public boolean isSynthetic() {
        return isCombo() && getConid() <= 0;
    }

    public boolean hasOptions() {
        InstrumentDetails d = getInstrumentDetails();
        return d != null && d.hasOptions();
    }

    public Boolean getOptionEligibility() {
        return isInvalid(this) ? null : Boolean.valueOf(hasOptions());
    }

    public boolean isExercisable() {
        return isOption();
    }

    public OptionExerciseStyle getExerciseStyle() {
        return m_exerciseStyle;
    }

    public boolean isNotShortable() {
        return m_notShortable || !isShortableType();
    }

    /** The multiplier of the Greeks differs from the contract multiplier only for scaled contracts. */
    public boolean hasGreekMultiplier() {
        return m_deltaFactor != 1;
    }

    /** Contracts whose final-order flag is locked: combos and contracts not yet complete. */
    public boolean isFinalBlocked() {
        return isCombo() || !isComplete();
    }

    /** A route can be chosen for contracts that are listed on an exchange of their own. */
    public boolean isRouteSelectable() {
        return !isAnyExchange(this) && !isCombo();
    }

    public boolean hasGroup() {
        return m_parent != null;
    }

    /** The account group that this account is in: its parent's account, null when it has none. */
    public jalrotor.AccountEvent getGroup() {
        MarketDataContract parent = m_parent;
        return parent != null ? new jalrotor.AccountEvent(new jalrotor.def.AccountSpec(parent.getAccountCode())) : null;
    }

    public boolean isTradable() {
        return m_tradable && !isInvalid(this);
    }

    public boolean isEligible() {
        return isTradable() && !isExcluded(this);
    }

    public boolean isExcluded() {
        return isExcluded(this);
    }

    public boolean isQuoted() {
        return hasMarketData() && m_marketData.hasQuote();
    }

    public boolean isEprCapable() {
        return hasOptions() && !isCombo();
    }

    public boolean supportsVolume() {
        return !isCombo() && hasMarketData();
    }

    public boolean needsAllPrices() {
        return isCombo();
    }

    public boolean requiresDetails() {
        return needsDetails();
    }

    public boolean isVolatilityRejectable() {
        return isOption();
    }

    public boolean isVolatilityRejectableLeg() {
        for (MarketDataContract leg : m_legs) {
            if (leg.isVolatilityRejectable()) {
                return true;
            }
        }
        return false;
    }

    public static boolean supportsGreeks(MarketDataContract c) {
        return !isInvalid(c) && (c.isOption() || c.hasOptions());
    }

    // ---- option and future terms ------------------------------------------------------------

    /** The expiry as YYYYMMDD, or null for contracts without one. */
    public String getExpiry() {
        return m_expiry;
    }

    public String getExpiryDate() {
        return m_expiry;
    }

    public String getLinkedExpiry() {
        return m_linked != null ? m_linked.getExpiry() : null;
    }

    public double getStrike() {
        return m_strike;
    }

    public OptionRight getRight() {
        return m_right;
    }

    /** '1' for a call, '2' for a put and ' ' for contracts without a right. */
    public char getRightCode() {
        return m_right == OptionRight.CALL ? '1' : m_right == OptionRight.PUT ? '2' : ' ';
    }

    public void setOptionTerms(String expiry, double strike, OptionRight right, OptionExerciseStyle style) {
        m_expiry = expiry;
        m_strike = strike;
        m_right = right;
        m_exerciseStyle = style;
    }

    public int multiplier() {
        return getMultiplier();
    }

    public void setMultiplier(int multiplier) {
        m_multiplier = multiplier;
    }

    /** Stores the security definition; the contract takes its multiplier from it. */
    @Override
    public void setSecDef(SecDef secDef) {
        super.setSecDef(secDef);
        if (secDef != null && secDef.getMultiplier() >= 1) {
            m_multiplier = (int) Math.round(secDef.getMultiplier());
        }
    }

    public double getDeltaFactor() {
        return m_deltaFactor;
    }

    public int getPriceMagnifier() {
        return m_priceMagnifier;
    }

    public int getLotSize() {
        return m_lotSize;
    }

    public int getSizeIncrement() {
        return m_sizeIncrement;
    }

    /** The key that {@link ContractDirectory#lookup(String)} finds the contract by: its id as text. */
    public String getLookupKey() {
        return String.valueOf(getConid());
    }

    public boolean hasCustomIncrements() {
        return m_sizeIncrement > 1 || m_lotSize > 1;
    }

    /** The number of fraction digits that prices of the contract show. */
    public int getScale() {
        return m_priceMagnifier > 1 ? 4 : 2;
    }

    public boolean hasFixedValue() {
        return m_fixedValue != 0;
    }

    public double fixedValue() {
        return m_fixedValue;
    }

    public double getDlvPerContract() {
        return m_dlvPerContract;
    }

    public double getPriceUnit() {
        return getMultiplier();
    }

    public PriceRule getPriceRule() {
        return m_priceRule;
    }

    /**
     * The rule that prices of the contract are rounded by: its own, else the default one, with the
     * fund details that the server sent for it.
     */
    public FundDetails getPriceRules() {
        PriceRule rule = m_priceRule;
        return new FundDetails(rule != null ? rule : PriceRule.DEFAULT);
    }

    public void setPriceRule(PriceRule rule) {
        m_priceRule = rule;
    }

    public IPriceFormatter getPriceFormatter() {
        return m_priceFormatter != null ? m_priceFormatter : IPriceFormatter.DEFAULT;
    }

    public boolean hasDividend() {
        return m_dividend;
    }

    public BondDetails bondData() {
        return m_bondDetails;
    }

    public BondDetails bondDetails() {
        return m_bondDetails;
    }

    public BondDetails getBondDetails() {
        return m_bondDetails;
    }

    /** The bond terms of the contract; empty terms when it is not a bond or they are unknown. */
    public BondDetails getBondState() {
        BondDetails details = m_bondDetails;
        return details != null ? details : new BondDetails(null, null, false, false);
    }

    public void setBondDetails(BondDetails details) {
        m_bondDetails = details;
    }

    public OptionValuesByView getOptionValuesByView() {
        return m_optionValuesByView;
    }

    public ContractInfo getInfo() {
        return this;
    }

    public ContractInfo getContractInfo() {
        return this;
    }

    public OptionChain getOptionChain() {
        return m_optionChain;
    }

    public OptionChain getChain() {
        return m_optionChain;
    }

    /**
     * Asks the option model of the contract: the listener hears once the contract's snapshot has a
     * model price, or that none came within five seconds.
     */
    public void requestOptionModel(PriceCallback listener) {
        getMarketData().forPreference(KeepAlivePreference.AS_IS).requestPrice(PriceType.OPT_PRICE, 5000, listener);
    }

    // ---- underlying, parent, legs -----------------------------------------------------------

    public MarketDataContract getUnderlying() {
        return m_underlying;
    }

    public void setUnderlying(MarketDataContract underlying) {
        m_underlying = underlying;
        super.setUnderlying(underlying);
    }

    /** The last underlying in the chain: an option on a future leads to the future's index. */
    public MarketDataContract getUltimateUnderlying() {
        MarketDataContract c = this;
        while (c.m_underlying != null && c.m_underlying != c) {
            c = c.m_underlying;
        }
        return c;
    }

    public int getUnderlyingConid() {
        return m_underlying != null ? m_underlying.getConid() : 0;
    }

    public int underlyingConid() {
        return getUnderlyingConid();
    }

    public ContractID getUnderlyingContractId() {
        return new ContractID(getUnderlyingConid());
    }

    public String getUnderlyingSymbol() {
        return m_underlying != null ? m_underlying.getSymbol() : null;
    }

    public MarketDataContract getParent() {
        return m_parent;
    }

    public int getParentConid() {
        return m_parent != null ? m_parent.getConid() : 0;
    }

    public void setParent(MarketDataContract parent) {
        m_parent = parent;
    }

    public MarketDataContract linkedContract() {
        return m_linked != null ? m_linked : EMPTY;
    }

    public int linkedConid() {
        return m_linked != null ? m_linked.getConid() : 0;
    }

    public int getLinkedConid() {
        return linkedConid();
    }

    /** The contracts that this one leads to: its linked indicative contract and others by symbol. */
    public ContractLinks links() {
        return new ContractLinks(this);
    }

    public void setLinked(MarketDataContract linked) {
        m_linked = linked;
    }

    public MarketDataContract getResolved() {
        return m_resolved != null ? m_resolved : this;
    }

    public boolean isResolved() {
        return !isPartial() || m_resolved != null;
    }

    public boolean isComplete() {
        return !isPartial();
    }

    public boolean isDescribed() {
        return getDescription() != null && !getDescription().isEmpty();
    }

    public boolean isLoaded() {
        return isComplete();
    }

    public Combo getCombo() {
        return m_combo;
    }

    public void setCombo(Combo combo) {
        m_combo = combo;
    }

    /**
     * The ratio of the largest leg to the smallest leg of the combo, 2 for a one-by-two; null when
     * the contract has no combo legs.
     */
    public jalrorio.LegRatio getRatioChain() {
        Combo combo = m_combo;
        if (combo == null || !combo.hasLegs()) {
            return null;
        }
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (int i = 0; i < combo.getLegCount(); i++) {
            int ratio = Math.abs(combo.getLeg(i).getRatio());
            min = Math.min(min, ratio);
            max = Math.max(max, ratio);
        }
        return min == 0 ? null : new jalrorio.LegRatio((double) max / min);
    }

    /**
     * The key of a combo: the contract id, side and ratio of each leg, in the order of the combo;
     * null for a contract that has no combo legs.
     */
    public String getComboKey() {
        Combo combo = m_combo;
        if (combo == null || !combo.hasLegs()) {
            return null;
        }
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < combo.getLegCount(); i++) {
            jalrorio.ComboLeg leg = combo.getLeg(i);
            key.append(i == 0 ? "" : ";").append(leg.getConid()).append(leg.getSide()).append(leg.getRatio());
        }
        return key.toString();
    }

    /** The ratio of the combo's legs, as {@link #getRatioChain()}; null for other contracts. */
    public jalrorio.LegRatio getLegRatio() {
        return getRatioChain();
    }

    /**
     * What a saved window needs to ask for this combo again: its key, its legs as
     * "conid_ratio_side" joined by ";", and its terms; null for a contract that has no combo legs.
     */
    public belvalio.ComboDataKey getComboDataKey() {
        Combo combo = m_combo;
        if (combo == null || !combo.hasLegs()) {
            return null;
        }
        StringBuilder legs = new StringBuilder();
        for (int i = 0; i < combo.getLegCount(); i++) {
            jalrorio.ComboLeg leg = combo.getLeg(i);
            legs.append(i == 0 ? "" : ";").append(leg.getConid()).append('_').append(leg.getRatio()).append('_').append(leg.getSide());
        }
        return new belvalio.ComboDataKey(getComboKey(), getSymbol(), getSecType() == null ? null : getSecType().getCode(), getCurrency(),
                legs.toString(), getDescription(), getRouteName(), null);
    }

    public boolean hasLegs() {
        return !m_legs.isEmpty();
    }

    public int getLegCount() {
        return m_legs.size();
    }

    public List<MarketDataContract> getLegContracts() {
        return Collections.unmodifiableList(m_legs);
    }

    /** The definitions of the legs, by contract id. */
    public ContractBook getContractBook() {
        return new ContractBook(m_legs);
    }

    /** The trading positions of the legs, by contract id in the order of the combo. */
    public ContractBook getPositionBook() {
        return new ContractBook(m_legs);
    }

    public void addLeg(MarketDataContract leg) {
        m_legs.add(leg);
    }

    // ---- state ------------------------------------------------------------------------------

    public boolean hasAlarm() {
        return m_alarm;
    }

    public void setAlarm(boolean alarm) {
        m_alarm = alarm;
    }

    public boolean isTagged() {
        return m_tagged;
    }

    public boolean isTracked() {
        return m_tracker != null;
    }

    public double getPosition() {
        return m_position;
    }

    public double getAverageCost() {
        return m_averageCost;
    }

    /** The securities lending terms of the contract. */
    public SlbData getSlbData() {
        return new SlbData(this);
    }

    public void setPosition(double position, double averageCost) {
        m_position = position;
        m_averageCost = averageCost;
    }

    /** The last price, or Double.MAX_VALUE when there is none. */
    public double getPrice() {
        return m_marketData.getLastPrice();
    }

    public String getQuote(boolean bid) {
        return m_marketData.getQuoteText(bid);
    }

    /** The live quote of the contract. */
    public PriceSnapshot getQuote() {
        return m_marketData.getSnapshot(KeepAlivePreference.AS_IS);
    }

    /** The ask price, or Double.MAX_VALUE when there is none. */
    public double getAsk() {
        return getQuote().getAskPrice();
    }

    /** Requests prices of the contract from its live market data. */
    public PriceSnapshot priceRequester() {
        return getQuote();
    }

    public ContractRecord record() {
        return m_record;
    }

    public void setRecord(ContractRecord record) {
        m_record = record;
    }

    // ---- market data ------------------------------------------------------------------------

    public boolean hasMarketData() {
        return m_marketData.isSupported();
    }

    public MarketData getMarketData() {
        return m_marketData;
    }

    public MarketData marketData() {
        return m_marketData;
    }

    /** Makes the price snapshots of this contract, one for each keep-alive preference. */
    public MarketData snapshotFactory() {
        return m_marketData;
    }

    public MarketData getRecord() {
        return m_marketData;
    }

    public MarketData getRecords() {
        return m_marketData;
    }

    public MarketData getSnapshots() {
        return m_marketData;
    }

    public MarketData getQuoteData() {
        return m_marketData;
    }

    public MarketData getPrices() {
        return m_marketData;
    }

    public MarketData getQuotes() {
        return m_marketData;
    }

    public MarketData getPriceSnapshots() {
        return m_marketData;
    }

    public MarketData getPriceBook() {
        return m_marketData;
    }

    public MarketData getDisplayModes() {
        return m_marketData;
    }

    public PriceSnapshot getPriceSnapshot() {
        return m_marketData.getSnapshot(jclient.record.KeepAlivePreference.AS_IS);
    }

    /** The tracker that follows this contract's records, created on first use. */
    public synchronized RecordTracker getTracker() {
        if (m_tracker == null) {
            m_tracker = createRecordTracker();
        }
        return m_tracker;
    }

    public Legs getLegs() {
        return m_comboLegs;
    }

    /** The leg that the linked contract makes, bought once; null when nothing is linked. */
    public jalrorio.ComboLeg getLinkedLeg() {
        MarketDataContract linked = m_linked;
        if (linked == null) {
            return null;
        }
        jalrorio.ComboLeg leg = new jalrorio.ComboLeg(linked.getConid(), '1', 1);
        leg.setContract(linked);
        return leg;
    }

    /** The security type of the second leg, or of the first when it is the only one; null without legs. */
    public InstrumentDetails getSecondType() {
        List<MarketDataContract> legs = new ArrayList<MarketDataContract>(m_legs);
        return legs.isEmpty() ? null : legs.get(Math.min(1, legs.size() - 1)).getSecType();
    }

    /** The request that brings this contract's definition: answered at once when it is complete. */
    public PendingRequest getPending() {
        final PendingRequest pending = new PendingRequest();
        if (isComplete()) {
            pending.onSuccess(this);
        } else {
            AppContext.getInstance().getContracts().lookup(this, contract -> {
                if (contract == null) {
                    pending.onError("No definition for " + getConid());
                } else {
                    pending.onSuccess(contract);
                }
            });
        }
        return pending;
    }

    // ---- accounts shown as contracts --------------------------------------------------------

    /** The account the contract is held in: the account code. */
    public String getAccount() {
        return getAccountCode();
    }

    public String getAccountKey() {
        return getAccountCode();
    }

    /** The id of the indicative contract that stands for this combo, 0 when there is none. */
    public int getIndicativeId() {
        return m_indicativeId;
    }

    public int getOrderKey() {
        return getConid();
    }

    public int getNumber() {
        return getConid();
    }

    public int getSessionId() {
        return getConid();
    }

    public ContractKey getSessionSource() {
        return getKey();
    }

    /** The position of the account in its list, or -1 when it is not in one. */
    public int getIndex() {
        return m_index;
    }

    public void setIndex(int index) {
        m_index = index;
    }

    public boolean isUnindexed() {
        return m_index < 0;
    }

    public Domain getDomain() {
        return m_domain;
    }

    // ---- observers and related contracts ----------------------------------------------------

    /** The server's quote queries about the contract. */
    public jmdclient.QueryService getQueryService() {
        return new jmdclient.QueryService(this);
    }

    /** Registers an observer; the contract is in use while any observer watches it. */
    public void addObserver(ContractObserver observer) {
        m_observers.add(observer);
        addRef(1);
    }

    public void removeObserver(ContractObserver observer) {
        if (m_observers.remove(observer)) {
            releaseRef(1);
        }
    }

    /**
     * Asks the server for the option chain of this underlying; the callback gets the exchanges that
     * its options trade on and their expiries, in date order.
     */
    public void requestExchangeSelection(jalrotor.models.Callback<jfix.ExchangeSelection> callback) {
        jfix.OptionChainRequest request = jfix.OptionChainRequest.create(getSymbol(), getSecType(), getExchange(), getConid());
        getAppContext().requestSecDefs(request, getSymbol(), event -> {
            Set<String> exchanges = new java.util.LinkedHashSet<String>();
            Set<String> expiries = new java.util.TreeSet<String>();
            for (SecDef option : event.getResults()) {
                if (option.getExchange() != null) {
                    exchanges.add(option.getExchange());
                }
                if (option.getExpiry() != null) {
                    expiries.add(option.getExpiry());
                }
            }
            callback.execute(new jfix.ExchangeSelection(String.join(";", exchanges), null,
                    new ArrayList<String>(expiries), null, null));
        });
    }

    /** Tells the listener about the related contract: the underlying, else the contract itself. */
    public void requestRelated(TagListener listener) {
        MarketDataContract related = m_underlying != null ? m_underlying : this;
        if (isInvalid(related)) {
            listener.onRejected("No related contract for " + this);
        } else {
            listener.onRelated(related);
        }
    }

    /** Calls back once the contract is complete: at once when it already is. */
    public void addLoadCallback(LoadCallback callback) {
        if (isComplete()) {
            callback.onContract(this);
        } else {
            m_loadCallbacks.add(callback);
            if (isComplete() && m_loadCallbacks.remove(callback)) {
                callback.onContract(this);
            }
        }
    }

    /** True for an option whose underlying is a future, judged from the contract's records. */
    public static boolean isFuturesOption(MarketData records) {
        MarketDataContract c = records.getContract();
        return c.isOption() && c.getUnderlying() != null && c.getUnderlying().isFuture();
    }

    // ---- references and loading -------------------------------------------------------------

    /** Adds references; returns the new count. */
    public int addRef(int count) {
        return m_refCount.addAndGet(count);
    }

    /** Holds a reference for the subscriber of the key; a key holds one at most. */
    public void subscribe(SubscriptionKey key) {
        if (m_subscribers.add(key)) {
            addRef(1);
            log("subscribed " + key);
        }
    }

    /** Gives back the reference that the key held. */
    public void unsubscribe(SubscriptionKey key) {
        if (m_subscribers.remove(key)) {
            releaseRef(1);
            log("unsubscribed " + key);
        }
    }

    /** The log is told of the subscription events of the contract from now on. */
    public void register(SubscriptionLog log) {
        if (m_logs.add(log)) {
            log.log(this, "registered");
        }
    }

    private void log(String event) {
        for (SubscriptionLog l : m_logs) {
            l.log(this, event);
        }
    }

    /** Releases references; the count stops at zero. */
    public int releaseRef(int count) {
        int left = m_refCount.updateAndGet(n -> Math.max(n - count, 0));
        return Math.max(left, 0);
    }

    public int getRefCount() {
        return m_refCount.get();
    }

    /** Tells the listener when the contract is complete: at once when it already is. */
    public void resolve(ContractLoadListener listener) {
        if (isComplete()) {
            listener.onContractLoaded(this);
        } else {
            m_loadListeners.add(listener);
            if (isComplete() && m_loadListeners.remove(listener)) {
                listener.onContractLoaded(this);
            }
        }
    }

    /** Completes the contract with its security definition and tells the waiting listeners. */
    public void complete(SecDef secDef) {
        setSecDef(secDef);
        if ((getSymbol() == null || getSymbol().isEmpty()) && secDef.getSymbol() != null) {
            // A contract known by its id alone takes its names from the definition.
            setSymbol(secDef.getSymbol());
            setLocalSymbol(secDef.getLocalSymbol());
            setExchange(secDef.getExchange());
            setCurrency(secDef.getCurrency());
            setDescription(secDef.getName());
        }
        for (ContractLoadListener l : m_loadListeners) {
            if (m_loadListeners.remove(l)) {
                l.onContractLoaded(this);
            }
        }
        for (LoadCallback c : m_loadCallbacks) {
            if (m_loadCallbacks.remove(c)) {
                c.onContract(this);
            }
        }
        for (ContractListener l : m_contractListeners) {
            l.onLoaded(this, getInfo(), null);
        }
    }

    /**
     * Completes a contract that the server knew by its legs only with the definition it gave,
     * whose id becomes the contract's.
     */
    public void completeCombo(SecDef secDef) {
        if (getConid() <= 0 && secDef.getConid() > 0) {
            setConid(secDef.getConid());
        }
        complete(secDef);
    }

    /** The listener is told each time the contract completes its details. */
    public void addListener(ContractListener listener) {
        m_contractListeners.add(listener);
    }

    public TickData getTickData() {
        return m_tickData;
    }

    /** The contract id with the exchange of the contract. */
    public ConidExchangePair getConidExchangePair() {
        return new ConidExchangePair(this);
    }

    /** The generic ticks that have arrived for the contract, per subscription. */
    public TickTracker getTickTracker() {
        return m_tickTracker;
    }

    public OrderSizeRules getOrderSizeRules() {
        return new OrderSizeRules(this);
    }

    public TradingRules getTradingRules() {
        return new TradingRules(this);
    }

    public Listing getListing() {
        return new Listing(this);
    }

    /** The market scanner row that the contract was picked from; the client's contracts come from none. */
    public jalrorio.MarketScannerRow getScannerRow() {
        return null;
    }

    public Formats getFormats() {
        return new Formats(this);
    }

    /** The delta factor that scales the contract's greeks. */
    public GreekMultiplier getGreekMultiplier() {
        return new GreekMultiplier(m_deltaFactor);
    }

    public String currency() {
        return getCurrency();
    }

    public String localSymbol() {
        return getLocalSymbol();
    }

    /** The kind of the underlying, or null for a contract without one. */
    public InstrumentDetails underlyingType() {
        return m_underlying == null ? null : m_underlying.getSecType();
    }

    /** The services of the application that the contract belongs to. */
    public ClientServices getServices() {
        return (m_appContext != null ? m_appContext : AppContext.getInstance()).getServices();
    }

    /** A sentinel shows the language resource's text for its name where it holds one. */
    @Override
    public String toString() {
        return m_sentinelName != null ? Language.translate(m_sentinelName, m_sentinelName) : super.toString();
    }

    // ---- the security's details, as descriptions and columns read them ---------------------
    // The server's security definition carries no identifiers besides the contract id, no
    // classification, schedules or fee, margin and order rules: those read as null.

    public double getMinTick() {
        return getPriceRules().getMinTick();
    }

    public char getOptionRight() {
        return getRightCode();
    }

    public String getPrimaryExchangeName() {
        return getPrimaryExchange();
    }

    public String getIsin() {
        return null;
    }

    /** A bond's local symbol is its CUSIP. */
    public String getCusip() {
        return isBond() ? getLocalSymbol() : null;
    }

    public String getSedol() {
        return null;
    }

    public String getFigi() {
        return null;
    }

    public String getSecIdType() {
        return null;
    }

    public String getSecId() {
        return null;
    }

    /**
     * The id of the ticket of the order management system that the contract's order belongs to:
     * the client makes no such tickets, so a contract has none.
     */
    public String getTicketId() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public String getSubCategory() {
        return null;
    }

    public String getIndustry() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }

    public PriceRule getMarketRule() {
        return getPriceRules();
    }

    public String getMultiplierText() {
        return String.valueOf(getMultiplier());
    }

    public String getUnderlyingCode() {
        return getUnderlyingSymbol();
    }

    public String getUnderlyingName() {
        return getUnderlyingDescription();
    }

    public String getUnderlyingDescription() {
        return m_underlying != null ? m_underlying.getDescription() : null;
    }

    public OrderRules getOrderRules() {
        return null;
    }

    public TradingSchedule getTradingSchedule() {
        return null;
    }

    public FeeSchedule getFeeSchedule() {
        return null;
    }

    public MarginInfo getMarginInfo() {
        return null;
    }

    public EvRule getEvRule() {
        return null;
    }

    public IbType getIbType() {
        return null;
    }

    /** The server names no pricing model: a model without code or provider, never null. */
    public PricerOutput getPricerOutput() {
        return new PricerOutput(null, false, null, null);
    }

    /** The listing exchange, once the security definition came; null before. */
    public ExchangeInfo getExchangeInfo() {
        return getSecDef() == null ? null : new ExchangeInfo(getPrimaryExchange());
    }

    public String getCurrencyCode() {
        return getCurrency();
    }

    public String getListingExchange() {
        return getExchange();
    }

    public String getPrimaryExchange() {
        return getExchange();
    }

    public Collection<String> getValidExchanges() {
        return getExchange() == null ? Collections.<String>emptyList() : Collections.singletonList(getExchange());
    }

    public String getExchangeNames() {
        return String.join(",", getValidExchanges());
    }

    public boolean isExchangeSuppressed() {
        return false;
    }

    public String getPrimaryName() {
        return getDescription();
    }

    public String getCompanyName() {
        return getDescription();
    }

    public String getBondType() {
        return null;
    }

    public String getMaturity() {
        return isBond() ? getExpiry() : null;
    }

    public String getCoupon() {
        return null;
    }

    public boolean isActive() {
        return !isInactive(this);
    }

    public String getLastTradeDate() {
        return getExpiry();
    }

    public String getExpiration() {
        return getExpiry();
    }

    /** True once the contract's expiry (yyyymmdd) lies before today. */
    public boolean isExpired() {
        String expiry = getExpiryDate();
        if (expiry == null || expiry.length() < 8) {
            return false;
        }
        return expiry.substring(0, 8).compareTo(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)) < 0;
    }

    public String getTradingHours() {
        return null;
    }

    public String getTimeZoneId() {
        return null;
    }

    public String getRouteName() {
        return null;
    }

    public String getNotes() {
        return null;
    }

    /** The legs of a combo, each by its contract id and exchange; none for other contracts. */
    public List<ComboLeg> getComboLegs() {
        List<ComboLeg> legs = new ArrayList<ComboLeg>();
        for (MarketDataContract leg : m_legs) {
            legs.add(new ComboLeg(leg.getConid(), leg.getExchange()));
        }
        return legs;
    }

    public ComboInfo getComboInfo() {
        return isCombo() ? new ComboInfo(getComboLegs()) : null;
    }

    public String getSubType() {
        return getClassifier();
    }

    public String getDisplayLabel() {
        return getLabel(false);
    }

    public boolean isEvEligible() {
        return false;
    }

    public boolean isShortable() {
        return !isNotShortable();
    }

    public boolean isPreOpen() {
        return false;
    }

    public MarketDataContract getTickTable() {
        return getSizeRules();
    }

    /** The fields of the contract that have a value, in the order of the tags. */
    public List<ContractFieldTag> getFieldTags() {
        List<ContractFieldTag> tags = new ArrayList<ContractFieldTag>();
        for (ContractFieldTag tag : ContractFieldTag.values()) {
            if (!tag.textOf(this).isEmpty()) {
                tags.add(tag);
            }
        }
        return tags;
    }

    public List<ContractFieldTag> getContractFieldTags() {
        return getFieldTags();
    }

    public List<ContractFieldTag> getDefaultFieldTags() {
        return getFieldTags();
    }

    public List<String> getTags() {
        return Collections.emptyList();
    }

    public String getAlias() {
        return getLocalName();
    }

    public InstrumentDetails getFallbackSecType() {
        return getParentDetails();
    }

    public String getVersion() {
        return null;
    }

    public boolean isDelisted() {
        return false;
    }

    public String getSearchKey() {
        return getSymbol();
    }

    public String getSymbolKeyValue() {
        return getSymbol();
    }

    public String getPrefix() {
        return getTradingClass();
    }

    public boolean isNoLocalSymbol() {
        return getLocalSymbol() == null || getLocalSymbol().isEmpty();
    }

    public String getLocalSymbolCode() {
        return getLocalSymbol();
    }

    public InstrumentDetails getInstrumentType() {
        return instrumentType();
    }

    public String getOwner() {
        return getAccount();
    }

    /** The fixed value of a contract that has one, else null. */
    public Double getAmount() {
        return hasFixedValue() ? Double.valueOf(fixedValue()) : null;
    }

    public String getPrimaryId() {
        return String.valueOf(getConid());
    }

    public String getAlternateId() {
        return getLocalSymbol();
    }

    public String getAltId4() {
        return null;
    }

    public boolean hasMarker() {
        return isMarked(this);
    }

    public boolean hasDefault() {
        return isDefault(this);
    }

    public boolean isUnlisted() {
        return getInstrumentDetails() == InstrumentDetails.DIRECTED;
    }

    /** The ratio of the contract to its base ticker. */
    public String getRatio() {
        return String.valueOf(getDeltaFactor());
    }

    public String getBaseTickerOverride() {
        return getHomeTicker();
    }

    public String getOptionTickerName() {
        return getTicker();
    }

    public int getSeqNo() {
        return getIndex();
    }

    /**
     * Takes the value into the contract: a security definition completes it, a price rule or bond
     * details replace its own.
     */
    public void apply(Object value) {
        if (value instanceof SecDef) {
            complete((SecDef) value);
        } else if (value instanceof PriceRule) {
            setPriceRule((PriceRule) value);
        } else if (value instanceof BondDetails) {
            setBondDetails((BondDetails) value);
        }
    }
}
