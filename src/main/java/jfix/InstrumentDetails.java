package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import feature.description.DescriptionContext;
import feature.description.DescriptionOptions;
import feature.description.DescriptionResult;
import feature.description.FieldItem;
import jclient.MarketDataContract;
import jclient.ContractFieldTag;
import jutils.ErrorLog;
import talrenex.Execution;
import talrenex.ExecutionRecord;
import trader.common.tag.TimeTagLabels;

/**
 * The kind of an instrument: its security type as the server names it in FIX tag 167, or one of
 * the other kinds that rows, menus and filters sort instruments by. Each kind is one shared
 * instance, so callers compare them with ==; they sort in the order they are declared here.
 */
public class InstrumentDetails implements Comparable<InstrumentDetails>
{
	private static final int OPTION_KIND = 1;
	private static final int FUTURE_KIND = 2;
	private static final int UNDERLYING_KIND = 4;
	private static final int STRIKE = 8;
	private static final int EXPIRY = 16;
	private static final int COMBO_KIND = 32;
	private static final int HAS_OPTIONS = 64;
	private static final int EXTENDED_DATA = 128;
	private static final int ADJUSTABLE = 256;
	private static final int QUOTE_ONLY = 512;
	private static final int TRADABLE = 1024;
	private static final int SECURITY_TYPE = 2048;

	private static final List<InstrumentDetails> s_all = new ArrayList<InstrumentDetails>();

	public static final InstrumentDetails STOCK = new SecurityType("STK", "Stock",
			SECURITY_TYPE | UNDERLYING_KIND | HAS_OPTIONS | EXTENDED_DATA | ADJUSTABLE | TRADABLE);
	public static final InstrumentDetails OPTION = new SecurityType("OPT", "Option",
			SECURITY_TYPE | OPTION_KIND | STRIKE | EXPIRY | TRADABLE);
	public static final InstrumentDetails FUTURE = new SecurityType("FUT", "Future",
			SECURITY_TYPE | FUTURE_KIND | UNDERLYING_KIND | EXPIRY | HAS_OPTIONS | EXTENDED_DATA | TRADABLE);
	public static final InstrumentDetails FUTURE_OPTION = new SecurityType("FOP", "Futures Option",
			SECURITY_TYPE | OPTION_KIND | STRIKE | EXPIRY | TRADABLE);
	public static final InstrumentDetails WARRANT = new SecurityType("WAR", "Warrant",
			SECURITY_TYPE | STRIKE | EXPIRY | TRADABLE);
	public static final InstrumentDetails INDEX = new SecurityType("IND", "Index",
			SECURITY_TYPE | UNDERLYING_KIND | HAS_OPTIONS | ADJUSTABLE | QUOTE_ONLY);
	public static final InstrumentDetails FUND = new SecurityType("FUND", "Mutual Fund",
			SECURITY_TYPE | TRADABLE);
	public static final InstrumentDetails CASH = new SecurityType("CASH", "Forex",
			SECURITY_TYPE | TRADABLE);
	public static final InstrumentDetails COMBO = new SecurityType("BAG", "Combo",
			SECURITY_TYPE | COMBO_KIND | TRADABLE);
	public static final InstrumentDetails BOND = new SecurityType("BOND", "Bond",
			SECURITY_TYPE | TRADABLE);
	public static final InstrumentDetails CFD = new SecurityType("CFD", "CFD",
			SECURITY_TYPE | TRADABLE);
	public static final InstrumentDetails NEWS = new SecurityType("NEWS", "News",
			SECURITY_TYPE | QUOTE_ONLY);

	public static final InstrumentDetails STK = STOCK;
	public static final InstrumentDetails STOCK_TYPE = STOCK;
	public static final InstrumentDetails OPT = OPTION;
	public static final InstrumentDetails OPTION_TYPE = OPTION;
	public static final InstrumentDetails FUT = FUTURE;
	public static final InstrumentDetails FUTURE_TYPE = FUTURE;
	public static final InstrumentDetails FOP = FUTURE_OPTION;
	public static final InstrumentDetails WAR = WARRANT;
	public static final InstrumentDetails MF = FUND;
	public static final InstrumentDetails FX = CASH;
	public static final InstrumentDetails BAG = COMBO;

	public static final InstrumentDetails NONE = new InstrumentDetails("NONE", "None", 0);
	public static final InstrumentDetails DEFAULT = new InstrumentDetails("DEFAULT", "Default", 0);
	public static final InstrumentDetails DEFAULT_TYPE = DEFAULT;
	public static final InstrumentDetails ALTERNATE = new InstrumentDetails("ALTERNATE", "Alternate", 0);
	public static final InstrumentDetails ALTERNATE_TYPE = ALTERNATE;
	public static final InstrumentDetails BASIC = new InstrumentDetails("BASIC", "Basic", 0);
	public static final InstrumentDetails GENERIC = new InstrumentDetails("GENERIC", "Generic", 0);
	public static final InstrumentDetails BACKTEST = new InstrumentDetails("BACKTEST", "Backtest", 0);
	public static final InstrumentDetails LISTED = new InstrumentDetails("LISTED", "Listed", 0);
	public static final InstrumentDetails OTC = new InstrumentDetails("OTC", "OTC", 0);
	public static final InstrumentDetails FRACTION = new InstrumentDetails("FRACTION", "Fraction", 0);
	public static final InstrumentDetails ASSET = new InstrumentDetails("ASSET", "Asset", 0);
	public static final InstrumentDetails SLB = new InstrumentDetails("SLB", "Securities Lending", 0);
	public static final InstrumentDetails PRIMARY = new InstrumentDetails("PRIMARY", "Primary", TRADABLE);
	public static final InstrumentDetails PRIMARY_MAPPED = new InstrumentDetails("PRIMARY_MAPPED", "Primary", TRADABLE);
	public static final InstrumentDetails SECONDARY = new InstrumentDetails("SECONDARY", "Secondary", TRADABLE);
	public static final InstrumentDetails SECONDARY_MAPPED = new InstrumentDetails("SECONDARY_MAPPED", "Secondary", TRADABLE);
	public static final InstrumentDetails EXCLUDED = new InstrumentDetails("EXCLUDED", "Excluded", 0);
	public static final InstrumentDetails ROUTED = new InstrumentDetails("ROUTED", "Routed", 0);
	public static final InstrumentDetails LIMITED = new InstrumentDetails("LIMITED", "Limited", 0);
	public static final InstrumentDetails STANDARD = new InstrumentDetails("STANDARD", "Standard", 0);
	public static final InstrumentDetails GENERAL = new InstrumentDetails("GENERAL", "General", 0);
	public static final InstrumentDetails EXTENDED = new InstrumentDetails("EXTENDED", "Extended", 0);
	public static final InstrumentDetails SIMPLE = new InstrumentDetails("SIMPLE", "Simple", 0);
	public static final InstrumentDetails PREFERRED = new InstrumentDetails("PREFERRED", "Preferred", 0);
	public static final InstrumentDetails QUALIFIED = new InstrumentDetails("QUALIFIED", "Qualified", 0);
	public static final InstrumentDetails QUICK_NEWS = new InstrumentDetails("QUICK_NEWS", "Quick News", 0);
	public static final InstrumentDetails UNDERLYING = new InstrumentDetails("UNDERLYING", "Underlying", UNDERLYING_KIND);
	public static final InstrumentDetails SELF = new InstrumentDetails("SELF", "Self", 0);
	public static final InstrumentDetails LEG = new InstrumentDetails("LEG", "Leg", 0);
	public static final InstrumentDetails LEAF = new InstrumentDetails("LEAF", "Leaf", 0);
	public static final InstrumentDetails SELECTED = new InstrumentDetails("SELECTED", "Selected", 0);
	public static final InstrumentDetails REFERENCE = new InstrumentDetails("REFERENCE", "Reference", 0);
	public static final InstrumentDetails TARGET_TYPE = new InstrumentDetails("TARGET", "Target", 0);
	public static final InstrumentDetails RATE_QUOTED = new InstrumentDetails("RATE_QUOTED", "Rate Quoted", 0);
	public static final InstrumentDetails NO_EXPIRY = new InstrumentDetails("NO_EXPIRY", "No Expiry", 0);
	public static final InstrumentDetails SKEW = new InstrumentDetails("SKEW", "Skew", 0);
	public static final InstrumentDetails DIRECTED = new InstrumentDetails("DIRECTED", "Directed", 0);
	public static final InstrumentDetails BUY = new InstrumentDetails("BUY", "Buy", 0);
	public static final InstrumentDetails SELL = new InstrumentDetails("SELL", "Sell", 0);
	public static final InstrumentDetails UNSUPPORTED = new InstrumentDetails("UNSUPPORTED", "Unsupported", 0);
	public static final InstrumentDetails UNSELECTABLE = new InstrumentDetails("UNSELECTABLE", "Unselectable", 0);

	private final String m_code;
	private final String m_displayName;
	private final int m_flags;
	private final int m_ordinal;

	/** For the formatting subclasses, which give their own code and name. */
	protected InstrumentDetails()
	{
		this(null, null, SECURITY_TYPE | TRADABLE);
	}

	InstrumentDetails(String code, String displayName, int flags)
	{
		m_code = code;
		m_displayName = displayName;
		m_flags = flags;
		synchronized (s_all)
		{
			m_ordinal = s_all.size();
			if (code != null)
				s_all.add(this);
		}
	}

	/** Every kind, in declaration order. */
	public static List<InstrumentDetails> getAll()
	{
		return Collections.unmodifiableList(s_all);
	}

	public static InstrumentDetails[] all()
	{
		return s_all.toArray(new InstrumentDetails[s_all.size()]);
	}

	/** The kind with this code ("STK", "OPT", ...), or DEFAULT when none has it. */
	public static InstrumentDetails fromCode(String code)
	{
		if (code != null)
		{
			String c = code.trim();
			for (InstrumentDetails d : s_all)
			{
				if (d.m_code.equalsIgnoreCase(c))
					return d;
			}
		}
		return DEFAULT;
	}

	/** Reads a code or a display name ("Stock", "Option", ...). */
	public static InstrumentDetails fromName(String name)
	{
		if (name != null)
		{
			for (InstrumentDetails d : s_all)
			{
				if (d.m_displayName.equalsIgnoreCase(name.trim()))
					return d;
			}
		}
		return fromCode(name);
	}

	/** Reads the value of FIX tag 167. */
	public static InstrumentDetails fromFixValue(String value)
	{
		return fromCode(value);
	}

	public static InstrumentDetails fromSecType(String secType)
	{
		return fromCode(secType);
	}

	/** True for the kinds whose prices are adjusted for corporate actions. */
	public static boolean supportsAdjustments(InstrumentDetails details)
	{
		return details != null && (details.m_flags & ADJUSTABLE) != 0;
	}

	/** True for the kinds that are quoted but not traded. */
	public static boolean isQuoteOnly(InstrumentDetails details)
	{
		return details != null && (details.m_flags & QUOTE_ONLY) != 0;
	}

	/** Consolidated cost is kept for stocks and funds only. */
	public static boolean isConscostSupported(InstrumentDetails details)
	{
		return details == STOCK || details == FUND;
	}

	public String getCode()
	{
		return m_code != null ? m_code : toString();
	}

	/** The value of FIX tag 167 for this kind. */
	public String getFixValue()
	{
		return getCode();
	}

	public String getDisplayName()
	{
		return m_displayName != null ? m_displayName : toString();
	}

	/** True for the kinds that carry any flag; the plain placeholder kinds carry none. */
	public boolean isFlagged()
	{
		return m_flags != 0;
	}

	public boolean isFlagSet()
	{
		return isFlagged();
	}

	/** Positions of the kinds that expire can be rolled to a later expiry. */
	public boolean supportsRoll()
	{
		return hasExpiry();
	}

	/** True for a kind whose positions are not rolled although it expires; no kind is by default. */
	public boolean isRollExcluded()
	{
		return false;
	}

	public boolean isSecurityType()
	{
		return (m_flags & SECURITY_TYPE) != 0;
	}

	public boolean isOption()
	{
		return (m_flags & OPTION_KIND) != 0;
	}

	public boolean isFuture()
	{
		return (m_flags & FUTURE_KIND) != 0;
	}

	public boolean isUnderlying()
	{
		return (m_flags & UNDERLYING_KIND) != 0;
	}

	public boolean isCombo()
	{
		return (m_flags & COMBO_KIND) != 0;
	}

	public boolean isDerivative()
	{
		return hasExpiry() || hasStrike();
	}

	public boolean hasStrike()
	{
		return (m_flags & STRIKE) != 0;
	}

	public boolean hasExpiry()
	{
		return (m_flags & EXPIRY) != 0;
	}

	/** True for the kinds whose contracts are calls or puts: options, futures options, warrants. */
	public boolean hasRight()
	{
		return (m_flags & OPTION_KIND) != 0 || this == WARRANT;
	}

	/** True when options trade on instruments of this kind. */
	public boolean hasOptions()
	{
		return (m_flags & HAS_OPTIONS) != 0;
	}

	public boolean hasExtendedData()
	{
		return (m_flags & EXTENDED_DATA) != 0;
	}

	/** True for the kinds that are quoted but may not be ordered. */
	public boolean isRestricted()
	{
		return isQuoteOnly(this);
	}

	/** True for the kinds that can be traded. */
	public boolean isSupported()
	{
		return (m_flags & TRADABLE) != 0;
	}

	/** Stocks, options and futures can be legs of complex orders. */
	public boolean supportsComplex()
	{
		return this == STOCK || isOption() || isFuture();
	}

	/** Kinds that are not a security type show the default contract fields. */
	public boolean usesDefaultFields()
	{
		return !isSecurityType();
	}

	/** Dividends are paid on stocks and funds and tracked on indexes. */
	public boolean supportsDividends()
	{
		return this == STOCK || this == FUND || this == INDEX;
	}

	/** Whether dividends apply to the contract: they do when its kind has them. */
	public boolean hasDividends(jclient.MarketDataContract contract)
	{
		return contract != null && supportsDividends();
	}

	/** Indexes and currencies settle in cash rather than by delivery. */
	public boolean isCashSettled()
	{
		return this == INDEX || this == CASH;
	}

	public boolean isSpreadType()
	{
		return isCombo();
	}

	public boolean isSynthetic()
	{
		return isCombo();
	}

	public boolean isBond()
	{
		return this == BOND;
	}

	public boolean isFixedIncome()
	{
		return this == BOND;
	}

	/** True for the kinds that are priced as quoted, without bond factors. */
	public boolean isSimple()
	{
		return !isFixedIncome();
	}

	/** Bond prices show in their own format. */
	public boolean usesCustomFormat()
	{
		return this == BOND;
	}

	/** Kinds that are not a security type stand for rows that no contract backs. */
	public boolean isVirtual()
	{
		return !isSecurityType();
	}

	public boolean isDerived()
	{
		return isDerivative();
	}

	public boolean hasUnderlying()
	{
		return isDerivative() || this == CFD;
	}

	public boolean hasExpiries()
	{
		return hasExpiry();
	}

	/** Derivatives are grouped by expiry. */
	public boolean isGrouped()
	{
		return hasExpiry();
	}

	public boolean hasSymbol()
	{
		return isSecurityType();
	}

	/** Currencies and indexes have no price category. */
	public boolean isPriceCategoryExempt()
	{
		return this == CASH || this == INDEX;
	}

	/** Moving a currency position means moving cash. */
	public boolean requiresCashTransfer()
	{
		return this == CASH;
	}

	public boolean isAvailable()
	{
		return isSupported();
	}

	/** False for the placeholder kinds used before a contract's details arrive. */
	public boolean isLoaded()
	{
		return this != NONE && this != DEFAULT;
	}

	/** The rule that prices of this kind follow unless the contract has its own. */
	public jmarketrules.PriceRule getMarketRule()
	{
		return jmarketrules.PriceRule.DEFAULT;
	}

	/** How many decimals prices of this kind show: no limit unless the contract sets one. */
	public elradex.Decimals getDecimals()
	{
		return elradex.Decimals.UNLIMITED;
	}

	/** Flags of {@link #format(MarketDataContract, int)}: add the expiry, add strike and right. */
	public static final int WITH_EXPIRY = 32;
	public static final int WITH_STRIKE = 64;

	private static final List<ContractFieldTag> DEFAULT_FIELDS = jutils.Util.toList(new ContractFieldTag[] {
			ContractFieldTag.TICKER, ContractFieldTag.DIRECTED_EXCHANGE});

	/** The plain description of an instrument: its description, else its symbol and kind. */
	public static String describe(Instrument instrument)
	{
		if (instrument == null)
			return "";
		if (ErrorLog.isNotEmpty(instrument.getDescription()))
			return instrument.getDescription();
		InstrumentDetails kind = instrument.getSecType();
		return kind == null ? instrument.getSymbol() : instrument.getSymbol() + " " + kind.getDisplayName();
	}

	/** The symbol of a contract, with its expiry and its strike and right as the flags ask. */
	public static String format(MarketDataContract contract, int flags)
	{
		StringBuilder sb = new StringBuilder(contract.getSymbol());
		if ((flags & WITH_EXPIRY) != 0 && ErrorLog.isNotEmpty(contract.getExpiry()))
			sb.append(' ').append(contract.getExpiry());
		if ((flags & WITH_STRIKE) != 0 && contract.getStrike() != 0)
		{
			sb.append(' ').append(contract.getStrike());
			if (contract.getRight() != null)
				sb.append(' ').append(contract.getRight());
		}
		return sb.toString();
	}

	public String getLabel()
	{
		return getDisplayName();
	}

	/** The category that the kind is listed under in menus. */
	public String getCategoryName()
	{
		return getDisplayName();
	}

	/** Whether positions of this kind settle in cash or by delivery at the end of the trade. */
	public boolean isSettleable()
	{
		return isCashSettled();
	}

	/** Whether instruments of this kind stand on their own, with no underlying. */
	public boolean isStandalone()
	{
		return !hasUnderlying();
	}

	/** The services of the session that describe contracts. */
	static jclient.ClientServices services()
	{
		return jclient.AppContext.getInstance().getServices();
	}

	/** The description of a contract: symbol, type, identifiers, listing, trading and notes. */
	public DescriptionResult buildDescription(SecurityInfo info, DescriptionContext context)
	{
		DescriptionResult result = new DescriptionResult(context);
		addLeadingItems(result, info);
		result.add(new FieldItem(TimeTagLabels.SEC_TYPE, info.getSecType().toString()));
		addIdentityItems(info, result);
		addListingItems(result, info);
		addTradingItems(result, info);
		result.add(new FieldItem(TimeTagLabels.DESCRIPTION, info.getDescription()));
		addTrailingItems(info, result);
		return result;
	}

	/** The name of a contract: its symbol and the kind's name. */
	public String formatName(SecurityInfo info, boolean a, boolean b, boolean withPrice, boolean withOption,
			SecType.FormatHint hint)
	{
		return info.getSymbol() + " " + getDisplayName();
	}

	public String formatSimple(Execution item)
	{
		return item.getSymbol() + " " + getDisplayName();
	}

	public String formatWithPrefix(Execution item, boolean tab, boolean sac)
	{
		return formatSimple(item);
	}

	public List<ContractFieldTag> getContractFields()
	{
		return DEFAULT_FIELDS;
	}

	public String getPrimaryExchange(SecurityInfo info)
	{
		return info.getPrimaryExchange();
	}

	/** The symbol that orders are routed by: the local symbol when there is one. */
	public String getRoutingSymbol(SecurityInfo info)
	{
		return ErrorLog.isNotEmpty(info.getLocalSymbol()) ? info.getLocalSymbol() : info.getSymbol();
	}

	protected void addLeadingItems(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.SYMBOL, info.getSymbol()));
	}

	protected void addIdentityItems(SecurityInfo info, DescriptionResult result)
	{
		result.add(new FieldItem(TimeTagLabels.CONTRACT_ID, Integer.valueOf(info.getConid())));
		result.add(new FieldItem(TimeTagLabels.LOCAL_SYMBOL, info.getLocalSymbol()));
	}

	protected void addListingItems(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.EXCHANGE, info.getExchange()));
		result.add(new FieldItem(TimeTagLabels.PRIMARY_EXCHANGE, getPrimaryExchange(info)));
	}

	protected void addTradingItems(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.CURRENCY, info.getCurrency()));
		result.add(new FieldItem(TimeTagLabels.TRADING_CLASS, info.getTradingClass()));
	}

	protected void addTrailingItems(SecurityInfo info, DescriptionResult result)
	{
		result.add(new FieldItem(TimeTagLabels.MULTIPLIER, info.getMultiplier()));
	}

	/** The kind's short name, as its code. */
	public String shortName()
	{
		return getCode();
	}

	/** The kind's name as lists show it, as {@link #getDisplayName()}. */
	public String displayName()
	{
		return getDisplayName();
	}

	/** The kind's code, as {@link #getCode()}. */
	public String typeCode()
	{
		return getCode();
	}

	/** The kind's label, as {@link #getLabel()}. */
	public String label()
	{
		return getLabel();
	}

	/** Whether the kind's contracts get market data of the type; every type by default. */
	public boolean supports(jccp.MarketDataType marketDataType)
	{
		return true;
	}

	/** The name of a contract, as {@link #formatName}. */
	public String format(MarketDataContract contract, boolean useBidAsk, boolean noLastTransact, boolean isGuaranteed,
			boolean unused, SecType.FormatHint formatHint)
	{
		return formatName(contract, useBidAsk, noLastTransact, isGuaranteed, unused, formatHint);
	}

	/** The name of a trade, as {@link #formatSimple(Execution)}. */
	public String format(Execution trade)
	{
		return formatSimple(trade);
	}

	/** The name of a position, as {@link #formatWithPrefix(Execution, boolean, boolean)}. */
	public String format(Execution position, boolean isMain, boolean unused)
	{
		return formatWithPrefix(position, isMain, unused);
	}

	/** The name of a reported trade: its symbol and the kind's name. */
	public String format(talrenex.TradeReport report)
	{
		return report.symbol() + " " + getDisplayName();
	}

	/** The exchange that orders for the contract name; the contract's own by default. */
	public String exchangeFor(MarketDataContract contract)
	{
		return contract.exchange();
	}

	/** The plain name of a contract, with no extras. */
	public String format(MarketDataContract contract)
	{
		return formatName(contract, false, false, false, false, null);
	}

	/** The description of a contract, as {@link #buildDescription}. */
	public DescriptionResult describe(MarketDataContract contract, DescriptionContext context)
	{
		return buildDescription(contract, context);
	}

	/** The fields that describe a contract of the kind, as {@link #getContractFields()}. */
	public List<ContractFieldTag> fieldTags()
	{
		return getContractFields();
	}

	/** The kind's name in short texts, as {@link #getDisplayName()}. */
	public String localName()
	{
		return getDisplayName();
	}

	/** False for a kind whose contracts are made of several legs. */
	public boolean isSingleSecurity()
	{
		return !isCombo();
	}

	/** The tag the kind is stored under, as its code. */
	public String typeTag()
	{
		return getCode();
	}

	/** The description of a contract asked for by the user, as {@link #buildDescription}. */
	public DescriptionResult describeRequest(SecurityInfo info, DescriptionContext context)
	{
		return buildDescription(info, context);
	}

	/** Adds the listing and trading items of the contract to a description. */
	public void fillDescription(DescriptionResult sink, SecurityInfo info)
	{
		addListingItems(sink, info);
		addTradingItems(sink, info);
	}

	/** The title of a trade, as {@link #formatSimple(Execution)}. */
	public String formatTitle(Execution exec)
	{
		return formatSimple(exec);
	}

	/** The full name of a trade, as {@link #formatWithPrefix(Execution, boolean, boolean)}. */
	public String formatFullName(Execution exec, boolean tab, boolean sac)
	{
		return formatWithPrefix(exec, tab, sac);
	}

	/** The fields a contract of the kind must carry, as {@link #getContractFields()}. */
	public List<ContractFieldTag> getRequiredFields()
	{
		return getContractFields();
	}

	/** The key that the contract's symbol is looked up by. */
	public String getSymbolKey(SecurityInfo info)
	{
		return info.getSymbolKeyValue();
	}

	/** The contract's local symbol; null when it has none. */
	public String getLocalSymbol(SecurityInfo info)
	{
		return info.getLocalSymbolCode();
	}

	/** The legs of the contract; none unless it is a combination. */
	public List<elrelin.ComboLeg> getLegs(SecurityInfo info)
	{
		return info.getComboLegs();
	}

	/**
	 * A name made of the symbol, the trading class in parentheses when given, "@exchange" when
	 * withExchange and an exchange is given, and the currency when withCurrency; compact leaves
	 * out the spaces, e.g. "IBM@SMART USD" or "IBM@SMARTUSD".
	 */
	protected String buildName(String symbol, String exchange, String tradingClass, String currency,
			boolean withCurrency, boolean withExchange, boolean compact)
	{
		StringBuilder sb = new StringBuilder(ErrorLog.toText(symbol));
		if (ErrorLog.isNotEmpty(tradingClass))
			sb.append(compact ? "(" : " (").append(tradingClass).append(')');
		if (withExchange && ErrorLog.isNotEmpty(exchange))
			sb.append('@').append(exchange);
		if (withCurrency && ErrorLog.isNotEmpty(currency))
			sb.append(compact ? "" : " ").append(currency);
		return sb.toString();
	}

	/** True for a kind whose contracts are futures or based on futures. */
	public boolean isFuturesBased()
	{
		return isFuture();
	}

	/** True for a kind of options, as {@link #isOption()}. */
	public boolean isOptionType()
	{
		return isOption();
	}

	/** The kind's short name, as its code. */
	public String getShortName()
	{
		return shortName();
	}

	/** The kind as a sentence names it, as {@link #getLabel()}. */
	public String getDescription()
	{
		return getLabel();
	}

	/** Whether the kind's contracts get market data of the type, as {@link #supports}. */
	public boolean supportsMarketData(jccp.MarketDataType marketDataType)
	{
		return supports(marketDataType);
	}

	/** The name of a contract, as {@link #formatName}. */
	public String formatContract(SecurityInfo info, boolean a, boolean b, boolean withPrice, boolean withOption,
			SecType.FormatHint hint)
	{
		return formatName(info, a, b, withPrice, withOption, hint);
	}

	/** The short name of a trade, as {@link #formatSimple(Execution)} for a trade. */
	public String formatShortLabel(talrenex.ExecutionSummary summary)
	{
		return summary instanceof Execution ? formatSimple((Execution) summary) : summary.getSymbol() + " " + getDisplayName();
	}

	/** The name of an order's trade, as {@link #formatSimple(Execution)}. */
	public String formatOrderLabel(Execution order)
	{
		return formatSimple(order);
	}

	/** The full name of an order's trade, as {@link #formatWithPrefix(Execution, boolean, boolean)}. */
	public String formatFullLabel(Execution order, boolean tab, boolean sac)
	{
		return formatWithPrefix(order, tab, sac);
	}

	/** The symbol that the contract trades under, as {@link #getRoutingSymbol}. */
	public String getTradingSymbol(SecurityInfo info)
	{
		return getRoutingSymbol(info);
	}

	/** Starts a name with the ticker, except in the compact form. */
	protected static void appendPrefix(InstrumentDetails type, StringBuilder sb, SecurityInfo info, SecType.FormatHint hint)
	{
		if (hint != SecType.FormatHint.COMPACT)
			sb.append(info.getSymbol()).append(' ');
	}

	/** Starts a trade's name with its symbol when a local symbol of its own follows. */
	protected static void appendPrefix(InstrumentDetails type, StringBuilder sb, talrenex.ExecutionSummary summary)
	{
		String local = summary.getLocalSymbol();
		if (ErrorLog.isNotEmpty(local) && !local.equals(summary.getSymbol()))
			sb.append(summary.getSymbol()).append(' ');
	}

	/** The expiry of the contract, e.g. "Mar15'24"; the simple form keeps at most length characters. */
	protected String formatExpiry(SecurityInfo info, boolean simple, boolean singleLine, int length)
	{
		String text = trader.common.ExpiryFormat.forContract(info);
		return simple && text != null && text.length() > length ? text.substring(0, length) : text;
	}

	/** True when the contract's trading class differs from its symbol. */
	protected boolean needsTradingClass(SecurityInfo info)
	{
		String tradingClass = info.getTradingClass();
		return ErrorLog.isNotEmpty(tradingClass) && !tradingClass.equals(info.getSymbol());
	}

	/** True when a trade went to another exchange than the one that lists the contract. */
	protected boolean needsTradingLabel(String listingExchange, String exchange)
	{
		return ErrorLog.isNotEmpty(listingExchange) && !listingExchange.equals(exchange);
	}

	/** The name that a trade's contract is shown by: its local symbol, else its symbol. */
	protected String getDisplayLabel(Execution exec)
	{
		return ErrorLog.isNotEmpty(exec.getLocalSymbol()) ? exec.getLocalSymbol() : exec.getSymbol();
	}

	/** A label made as {@link #buildName}. */
	protected String formatLabel(String name, String exchange, String tradingClass, String currency,
			boolean withCurrency, boolean withExchange, boolean compact)
	{
		return buildName(name, exchange, tradingClass, currency, withCurrency, withExchange, compact);
	}

	/** A label of the name and the currency, as {@link #buildName}. */
	protected String formatLabel(String name, String exchange, String tradingClass, String currency)
	{
		return buildName(name, exchange, tradingClass, currency, true, true, false);
	}

	/** The symbol of a description, as {@link #addLeadingItems}. */
	protected void addIdentity(DescriptionResult result, SecurityInfo info)
	{
		addLeadingItems(result, info);
	}

	/** The id and local symbol of a description, as {@link #addIdentityItems}. */
	protected void addDetails(SecurityInfo info, DescriptionResult result)
	{
		addIdentityItems(info, result);
	}

	/** The contract terms of a description, as {@link #addTrailingItems}. */
	protected void addContractFields(DescriptionResult result, SecurityInfo info)
	{
		addTrailingItems(info, result);
	}

	/** Where the contract is routed, as {@link #addListingItems}. */
	protected void addRouting(SecurityInfo info, DescriptionResult result)
	{
		addListingItems(result, info);
	}

	/** The last trading day of the contract. */
	protected void addExpiryFields(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.EXPIRY, info.getLastTradeDate()));
	}

	/** The currency and trading class, as {@link #addTradingItems}. */
	protected void addMarketFields(DescriptionResult result, SecurityInfo info)
	{
		addTradingItems(result, info);
	}

	/** The closing line of a description: the kind it describes. */
	protected void addFooter(DescriptionResult result)
	{
		result.add(new FieldItem(TimeTagLabels.SEC_TYPE, getDescription()));
	}

	/** The contract's own description text, as {@link #describeOwner}. */
	protected void addTail(SecurityInfo info, DescriptionResult result)
	{
		describeOwner(result, info);
	}

	/** The name of a contract, as {@link #formatName}. */
	public String formatDescription(SecurityInfo info, boolean a, boolean b, boolean withPrice, boolean withOption,
			SecType.FormatHint hint)
	{
		return formatName(info, a, b, withPrice, withOption, hint);
	}

	/** The text shown after a contract's name: its multiplier where the kind shows one. */
	public String getExtraText(SecurityInfo info)
	{
		return getMultiplierText(info);
	}

	/** The contract's name without the kind: its symbol. */
	public String formatShort(SecurityInfo info)
	{
		return info.getSymbol();
	}

	/** The contract's multiplier as text. */
	public String getMultiplierText(SecurityInfo info)
	{
		return info.getMultiplierText();
	}

	/** The name of a trade's contract: its local symbol, else its underlying, and the kind. */
	public String formatContract(talrenex.ExecContract contract)
	{
		String symbol = ErrorLog.isNotEmpty(contract.getLocalSymbol()) ? contract.getLocalSymbol() : contract.getUnderlying();
		return ErrorLog.toText(symbol) + " " + getDisplayName();
	}

	/** The name of a trade, as {@link #formatSimple(Execution)}. */
	public String formatExecution(Execution exec)
	{
		return formatSimple(exec);
	}

	/** The one-line name of a trade, as {@link #formatWithPrefix(Execution, boolean, boolean)}. */
	public String formatExecutionLine(Execution exec, boolean tab, boolean sac)
	{
		return formatWithPrefix(exec, tab, sac);
	}

	/** The name of a trade with its side and time as asked, as {@link #formatExecutionLine}. */
	public String formatExecution(Execution exec, boolean includeSide, boolean includeTime)
	{
		return formatExecutionLine(exec, includeSide, includeTime);
	}

	/** The name of a contract, with or without its counterparty, as {@link #formatName}. */
	public String formatName(SecurityInfo info, boolean skipCpty)
	{
		return formatName(info, skipCpty, false, false, false, null);
	}

	/** True for the kind of fixed income securities that has a formatter of its own. */
	public boolean isFixedType()
	{
		return false;
	}

	/** The fields that describe a contract of the kind, as {@link #getContractFields()}. */
	public List<ContractFieldTag> getFieldTags()
	{
		return getContractFields();
	}

	/** The contract's local symbol. */
	public String localSymbolOf(SecurityInfo info)
	{
		return info.getLocalSymbol();
	}

	/** The root symbol that a derivative's name starts with. */
	protected String symbolText(DerivativeInfo info)
	{
		return jutils.SymbolText.formatRoot(info.getSymbol());
	}

	/** The symbol of a trade, as {@link #getDisplayLabel(Execution)}. */
	protected String executionSymbol(Execution exec)
	{
		return getDisplayLabel(exec);
	}

	/** The local symbol of a trade, with runs of spaces made single. */
	protected String executionLocalSymbol(Execution exec)
	{
		return jutils.SymbolText.formatSymbol(exec.getLocalSymbol());
	}

	/** True when a trade's open/close mark is to be shown: it has one and went to an exchange. */
	protected boolean needsQualifier(String openClose, String exchange)
	{
		return ErrorLog.isNotEmpty(openClose) && ErrorLog.isNotEmpty(exchange);
	}

	/** Starts a trade's name with its listing exchange, when it has one. */
	protected static void appendOrderPrefix(InstrumentDetails type, StringBuilder sb, talrenex.ExecContract contract)
	{
		if (ErrorLog.isNotEmpty(contract.getListingExchange()))
			sb.append(contract.getListingExchange()).append(' ');
	}

	/**
	 * The exchange text of a name: the exchange, "/" and the other exchange when given, and the
	 * primary exchange in parentheses when withPrimary; compact leaves out the spaces.
	 */
	protected static String exchangeText(String exchange, String otherExchange, String tradingClass, String primaryExchange,
			boolean withPrimary, boolean withExchange, boolean compact)
	{
		StringBuilder sb = new StringBuilder();
		if (withExchange && ErrorLog.isNotEmpty(exchange))
		{
			sb.append(exchange);
			if (ErrorLog.isNotEmpty(otherExchange) && !otherExchange.equals(exchange))
				sb.append('/').append(otherExchange);
		}
		if (ErrorLog.isNotEmpty(tradingClass))
			sb.append(sb.length() > 0 && !compact ? " " : "").append(tradingClass);
		if (withPrimary && ErrorLog.isNotEmpty(primaryExchange))
			sb.append(sb.length() > 0 && !compact ? " " : "").append('(').append(primaryExchange).append(')');
		return sb.toString();
	}

	/** The exchange note of a trade, as {@link #exchangeText} with the exchange and primary exchange. */
	protected static String exchangeNote(String exchange, String otherExchange, String tradingClass, String primaryExchange)
	{
		return exchangeText(exchange, otherExchange, tradingClass, primaryExchange, true, true, false);
	}

	/** The symbol rows of a description, as {@link #addLeadingItems}. */
	protected void addSymbolRows(DescriptionResult result, SecurityInfo info)
	{
		addLeadingItems(result, info);
	}

	/** The local symbol rows of a description. */
	protected void addTypeRows(SecurityInfo info, DescriptionResult result)
	{
		result.add(new FieldItem(TimeTagLabels.LOCAL_SYMBOL, info.getLocalSymbol()));
	}

	/** The exchange rows of a description, as {@link #addListingItems}. */
	protected void addExchangeRows(DescriptionResult result, SecurityInfo info)
	{
		addListingItems(result, info);
	}

	/** The underlying row of a description. */
	protected void addUnderlyingRows(SecurityInfo info, DescriptionResult result)
	{
		result.add(new FieldItem(TimeTagLabels.UNDERLYING, info.getUnderlying() != null ? info.getUnderlying().getSymbol() : null));
	}

	/** The right row of a description: call or put. */
	protected void addRightRows(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.RIGHT, OptionRightFormat.format(info.getOptionRight())));
	}

	/** The trading class row of a description. */
	protected void addTradingClassRows(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.TRADING_CLASS, info.getTradingClass()));
	}

	/** The closing rows of a description, as {@link #addTail}. */
	protected void addTrailingRows(SecurityInfo info, DescriptionResult result)
	{
		addTail(info, result);
	}

	/** The leading items of a description, as {@link #addLeadingItems}. */
	protected void describeSubtitle(DescriptionResult result, SecurityInfo info)
	{
		addLeadingItems(result, info);
	}

	/** The identity items of a description, as {@link #addIdentityItems}. */
	protected void describeName(SecurityInfo info, DescriptionResult result)
	{
		addIdentityItems(info, result);
	}

	/** The listing items of a description, as {@link #addListingItems}. */
	protected void describeCommon(DescriptionResult result, SecurityInfo info)
	{
		addListingItems(result, info);
	}

	/** The trading items of a description, as {@link #addTradingItems}. */
	protected void describeTail(DescriptionResult result, SecurityInfo info)
	{
		addTradingItems(result, info);
	}

	/** The contract's own description text. */
	protected void describeOwner(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.DESCRIPTION, info.getDescription()));
	}

	/** The head of a description: the symbol. */
	protected void addHeader(DescriptionResult result, SecurityInfo info)
	{
		addLeadingItems(result, info);
	}

	/** The exchanges of a description. */
	protected void addExchanges(SecurityInfo info, DescriptionResult result)
	{
		addListingItems(result, info);
	}

	/** How the contract is listed: its id and local symbol. */
	protected void addListing(DescriptionResult result, SecurityInfo info)
	{
		addIdentityItems(info, result);
	}

	/** The trading items of a description, as {@link #addTradingItems}. */
	protected void addTradingInfo(DescriptionResult result, SecurityInfo info)
	{
		addTradingItems(result, info);
	}

	/** The pricing items of a description: the multiplier. */
	protected void addPricing(DescriptionResult result, SecurityInfo info)
	{
		addTrailingItems(info, result);
	}

	/** The foot of a description: the contract's own description text. */
	protected void addFooter(SecurityInfo info, DescriptionResult result)
	{
		describeOwner(result, info);
	}

	/** The trailing items of a description, as {@link #addTrailingItems}. */
	protected void describeExtra(SecurityInfo info, DescriptionResult result)
	{
		addTrailingItems(info, result);
	}

	/** The category the kind is listed under, as {@link #getCategoryName()}. */
	public String getCategory()
	{
		return getCategoryName();
	}

	/** The category of a contract of the kind, as {@link #getCategory()}. */
	public String categoryOf(SecurityInfo info)
	{
		return getCategory();
	}

	/** The name of a contract, as {@link #formatDescription}. */
	public String format(SecurityInfo info, boolean showYear, boolean showDay, boolean showDescription, boolean showSign,
			SecType.FormatHint hint)
	{
		return formatDescription(info, showYear, showDay, showDescription, showSign, hint);
	}

	/** The price that a contract of the kind is shown with next to its name; none by default. */
	public String nonZeroPriceValue(SecurityInfo info)
	{
		return null;
	}

	/** The description of a contract, as {@link #buildDescription}. */
	public DescriptionResult describe(SecurityInfo info, DescriptionOptions options)
	{
		return buildDescription(info, options);
	}

	/** The name of a trade's record, as {@link #format(Execution)} of its trade. */
	public String format(ExecutionRecord record)
	{
		return format(record.getExecution());
	}

	/** The name of a trade's record with its expiry and details, as {@link #format(ExecutionRecord)}. */
	public String format(ExecutionRecord record, boolean showExpiry, boolean detailed)
	{
		return format(record);
	}

	/** The fields that describe a contract of the kind, as {@link #getContractFields()}. */
	public List<ContractFieldTag> getSupportedFields()
	{
		return getContractFields();
	}

	/** The expiry of a contract as its name shows it, e.g. "JUN21'24". */
	public String expiryText(SecurityInfo info)
	{
		return formatExpiry(info, false, true, 0);
	}

	/** The text that follows a contract's name; none by default. */
	public String suffixText(SecurityInfo info)
	{
		return "";
	}

	/**
	 * The expiry date of a contract, "yyyyMMdd", cut to length characters; without the day only
	 * its month, "yyyyMM". The year is always kept.
	 */
	protected String expiryFor(SecurityInfo info, boolean showYear, boolean showDay, int length)
	{
		String expiry = info.getExpiry();
		if (expiry == null)
			return "";
		int end = Math.min(expiry.length(), showDay ? length : Math.min(length, 6));
		return expiry.substring(0, end);
	}

	/** The expiry date of a contract with its day, as {@link #expiryFor}. */
	protected String expiryOf(SecurityInfo info, int length)
	{
		return expiryFor(info, true, true, length);
	}

	/** The expiry date of a trade's contract. */
	protected String recordExpiry(ExecutionRecord record)
	{
		return record.getExecution().getExpiry();
	}

	/**
	 * The ticker text of a name, as {@link #exchangeText}: the ticker, "/" and a local ticker of
	 * its own, and the option ticker name in parentheses.
	 */
	protected static String tickerDetails(Object ticker, String localTicker, String tradingClass, String optionTickerName,
			boolean withOptionName, boolean withTicker, boolean compact)
	{
		return exchangeText(ticker == null ? null : ticker.toString(), localTicker, tradingClass, optionTickerName,
				withOptionName, withTicker, compact);
	}

	/** The ticker text of a trade, as {@link #exchangeNote}. */
	protected static String baseDetails(String ticker, String localTicker, String tradingClass, String optionTickerName)
	{
		return exchangeNote(ticker, localTicker, tradingClass, optionTickerName);
	}

	/** The head rows of a description, as {@link #addHeader}. */
	protected void addHeaderRows(DescriptionResult result, SecurityInfo info)
	{
		addHeader(result, info);
	}

	/** The local symbol row of a description, as {@link #addTypeRows}. */
	protected void addSymbolRows(SecurityInfo info, DescriptionResult result)
	{
		addTypeRows(info, result);
	}

	/** The expiry rows of a description, as {@link #addExpiryFields}. */
	protected void addExpiryRows(SecurityInfo info, DescriptionResult result)
	{
		addExpiryFields(result, info);
	}

	/** The trading rows of a description, as {@link #addTradingClassRows}. */
	protected void addTradingRows(DescriptionResult result, SecurityInfo info)
	{
		addTradingClassRows(result, info);
	}

	/** The currency row of a description. */
	protected void addCurrencyRows(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.CURRENCY, info.getCurrency()));
	}

	/** The extra rows of a description, as {@link #describeExtra}. */
	protected void addExtraRows(SecurityInfo info, DescriptionResult result)
	{
		describeExtra(info, result);
	}

	/** The closing rows of a description; a kind adds none by default. */
	protected void addFooterRows(DescriptionResult result)
	{
	}

	@Override
	public int compareTo(InstrumentDetails other)
	{
		return Integer.compare(m_ordinal, other.m_ordinal);
	}

	@Override
	public String toString()
	{
		return m_code != null ? m_code : getClass().getSimpleName();
	}
}
