/*
 * Holds one exchange's combo order rules: an allow-orders token whose letters each enable a combo
 * type, a market rule name, per-type ComboRule entries, and readiness and timing values set from
 * outside. Combo type numbers map to letters through toRuleChar; matchesRuleType tests one type's
 * letter, while allowsSecType tests letter groups per instrument kind. getEmpty lazily creates one
 * shared instance for the exchange "EMPTY" that is never ready and allows nothing.
 */
package jfix;

import java.util.HashMap;
import java.util.Map;

import jfix.ComboRuleEntry.ComboTypeRule;
import jutils.ErrorLog;

public class ExchangeComboRules {
	
	public final static int COMBO_TYPE_NONE = -1;
	public final static int COMBO_TYPE_ZERO = 0;
	public final static int COMBO_TYPE_ONE = 1;
	public final static int COMBO_TYPE_TWO = 2;
	public final static int COMBO_TYPE_THREE = 3;
    public final static int COMBO_TYPE_FOUR = 4;
    public final static int COMBO_TYPE_FIVE = 5;
    public final static int COMBO_TYPE_SIX = 6;
    public final static int COMBO_TYPE_SEVEN = 7;
	public final static int COMBO_TYPE_EIGHT = 8;
	public final static int COMBO_TYPE_NINE = 9;
    public final static int COMBO_TYPE_TEN = 10;
    public final static int COMBO_TYPE_ELEVEN = 11;
    public final static int COMBO_TYPE_TWELVE = 12;
    public final static int COMBO_TYPE_THIRTEEN = 13;
    public final static int COMBO_TYPE_FOURTEEN = 14;

	public final static String EXCHANGE_FILTER_PATTERN = ".*nomtcnrth=y.*"; //$NON-NLS-1$

	private final String exchange;
	/**
	 * An empty token allows no type in either matchesRuleType or allowsSecType.
	 */
	private String marketRule = ""; //$NON-NLS-1$
	private String allowOrders = ""; //$NON-NLS-1$
    private static ExchangeComboRules EMPTY_INSTANCE;

	private boolean ready;
	/**
	 * At most one rule per ComboTypeRule; addTypeRule keeps the first one added.
	 */
	private Map<ComboTypeRule, ComboRule> typeRules = new HashMap<ComboTypeRule, ComboRule>();
	private long lastUpdated = 0;
	private long requestTime = 0;

	public String getRoutingExchange() {
		// One specific exchange code is routed under a different name; every other exchange routes
		// as itself.
		return "IBCX".equals(exchange) ? "SMART" : exchange; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/** The exchange as the rules were asked for, before any routing name is put in its place. */
	public String getExchange() {
		return exchange;
	}

	public boolean isReady() {
		return ready;
	}

	public ComboRule getTypeRule(ComboTypeRule rule) {
		return typeRules.get(rule);
	}
	
	public ComboRule getFutFutRule() {
		return getTypeRule(ComboTypeRule.FUT_FUT);
	}
	
	public long getLastUpdated() {
		return lastUpdated;
	}
	
	public boolean allowsSpread() {
		// Type 2 maps to letter 'f', so this is true only when the token contains 'f'.
		return matchesRuleType(COMBO_TYPE_TWO); 
	}
	
	public boolean allowsLegged() {
		// Type 6 maps to letter 'e'.
		return matchesRuleType(COMBO_TYPE_SIX);
	}
	
	public void setMarketRule(String marketRule) {
		this.marketRule = marketRule;
	}

	public void setAllowOrders(String allowOrders) {
		this.allowOrders = allowOrders;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	/** When the rules were last asked for; 0 while they never were. */
	public long getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(long requestTime) {
		this.requestTime = requestTime;
	}

	public ExchangeComboRules(String exchange) {
		this.exchange = exchange;
	}

	public void addTypeRule(ComboRule typeRule) {
		final ComboTypeRule rule = typeRule.getTypeRule();
		final ComboRule exisiting = typeRules.get(rule);
		// Outside alternate mode a later rule of an already stored type is ignored; in alternate
		// mode nothing is stored, so getTypeRule returns null for every type.
		if  (!BaseSpec.ALTERNATE && exisiting == null)
		    typeRules.put(rule, typeRule);
	}
	
	// maps a combo type to its letter in the allow-orders token
	private static char toRuleChar(int type) {
		switch (type) {
		case COMBO_TYPE_ZERO:
			return 'o';
		case COMBO_TYPE_ONE:
			return 's';			
		case COMBO_TYPE_TWO:
			return 'f';
		case COMBO_TYPE_THREE:
			return 'u';
		case COMBO_TYPE_FOUR:
			return 't';
		case COMBO_TYPE_FIVE:
			return 'k';
		case COMBO_TYPE_SIX:
			return 'e';
		case COMBO_TYPE_SEVEN:
		    return 'y';
		case COMBO_TYPE_EIGHT:
			return 'r';
		case COMBO_TYPE_NINE:
			return 'z';
		case COMBO_TYPE_TEN:
			return 'p';
		case COMBO_TYPE_ELEVEN:
			return 'c';
		case COMBO_TYPE_TWELVE:
			return 'w';
		case COMBO_TYPE_THIRTEEN:
			return 'm';
		case COMBO_TYPE_FOURTEEN:
			return 'd';
		// COMBO_TYPE_NONE and any other unlisted number end here, log an error and yield '?',
		// which matches only a token containing '?'.
		default:
			ErrorLog.logError("Error: invalid combo type " + type); //$NON-NLS-1$
			break;
		}
		return '?';
		
	}
	
	public boolean isCleGround() {
		return ErrorLog.sameText(this.marketRule, "cleground"); //$NON-NLS-1$
	}
	
	private boolean hasRuleChar(char c) {
		return allowOrders != null && allowOrders.indexOf(c) >= 0 ;
	}
	
	public boolean matchesRuleType(int type) {
		boolean result = false;
		if (ErrorLog.isNotEmpty(allowOrders)) {
			// Only tokens starting with a lowercase letter are read; any other first character
			// logs a warning and the result stays false. E.g. token "fs" with type 2 maps to 'f'
			// and returns true.
			boolean oldStyle = Character.isLowerCase(allowOrders.charAt(0));
			if (oldStyle)
				result = hasRuleChar(toRuleChar(type));
			else
				ErrorLog.logWarning("Unexpected combo rule token: not empty, not char:" + allowOrders); //$NON-NLS-1$
		}
		return result;
	}
	
    public boolean matchesSecTypeName(String secTypeName) {
    	// The name is normalized before lookup; an unknown name gives a null type and so false.
    	return allowsSecType(InstrumentDetails.fromName(ErrorLog.normalize(secTypeName)));
    }
    
	public boolean allowsSecType(InstrumentDetails type) {
		if (type == null)
			return false;
		
		boolean result = false;
		if (type == InstrumentDetails.FUT) {
			// These checks read letters directly, without matchesRuleType's first-character test:
			// token "Xs" allows STK through 's' although matchesRuleType(1) returns false. Kinds
			// not listed below always yield false.
			result = hasRuleChar('z') || hasRuleChar('u') || hasRuleChar('s') || hasRuleChar('k') || hasRuleChar('e');
		} else if (type == InstrumentDetails.STK) {
			result = hasRuleChar('o') || hasRuleChar('s') || hasRuleChar('t') || hasRuleChar('k');
		} else if (type == InstrumentDetails.OPT) {
			result = hasRuleChar('f') || hasRuleChar('u') || hasRuleChar('t') || hasRuleChar('k') || hasRuleChar('e') || hasRuleChar('p');
		} else if (type == InstrumentDetails.FOP) {
			result = hasRuleChar('y') || hasRuleChar('r');
		} else if (type == InstrumentDetails.CFD) {
			result = hasRuleChar('c');
		} else if (type == InstrumentDetails.WAR) {
			result = hasRuleChar('w');
		} else if (type == InstrumentDetails.MF) {
			result = hasRuleChar('m');
		} else if (type == InstrumentDetails.BOND) {
			result = hasRuleChar('d');
		}
		
		return result;
	}
	
	public boolean alwaysAllows(int type) {
		// Returns true for any type without consulting the token.
		return true;
	}

    public static ExchangeComboRules getEmpty() {
    	// Created on first call and reused afterward; it has an empty token and ready is false.
    	if (EMPTY_INSTANCE == null)
    	    EMPTY_INSTANCE= new ExchangeComboRules("EMPTY");
    	return EMPTY_INSTANCE;
    }
	
	@Override
	public String toString() {
		return getClass().getSimpleName() + "={exch=" + exchange + ", ready=" + isReady() + ", mktRule=" + marketRule + ", m_allowOrders=" + allowOrders + "}" + " exchange trade rules {" + typeRules.size() + "}"; //$NON-NLS-1$
	}

	public String describe() {
		// Compact form: exchange, the quoted token and the ready flag.
		return exchange + "/'" + allowOrders + "'/ready=" + ready;
	}
}
