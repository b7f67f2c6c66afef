/*
 * Holds one user's smart-routing preferences and copies them onto new order requests as
 * attributes. The preferences are on/off flags, an NBBO price cap, default strategy codes for
 * stocks and options, and display lists. applyAttributes leaves modifications and any attribute
 * already on the order untouched, and finishes with applyRoutingStrategy. Strategy codes are
 * looked up in the stock or option lists of the session's routing config each time they are used.
 * An unmatched code falls back to RoutingStrategy.SMART. getDisplayStrategies narrows those same
 * lists to the displayed codes plus the current default.
 */
package belvalio;

import norrivio.attribs.ETradeOnly;
import norrivio.attribs.FavorPriceImprovements;
import norrivio.attribs.FirmQuoteOnly;
import norrivio.attribs.NbboPriceCap;
import norrivio.attribs.PreOpenReroute;
import norrivio.attribs.RoutingStrategyAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.OrderFields;
import jclient.Session;

import jfix.AssetType;

import jsmart.ArSmartMod;

import jutils.ArString;
import jutils.ErrorLog;

import jxmlable.DontObfuscate;

/**
 * Settings used by SmartRouting integration to affect orders routing.
 */
public class SmartRoutingSettings implements DontObfuscate {

	private boolean m_preOpenReroute;
	private boolean m_favorPriceImprovements;
	private boolean m_eTradeOnly;
	private boolean m_firmQuoteOnly;
	/**
	 * Double.MAX_VALUE means no cap, because applyAttributes copies the cap onto an order only
	 * when it differs from this value.
	 */
	private double m_nbboPriceCap = Double.MAX_VALUE;
	@Deprecated
	private ArSmartMod m_arSmartMod = new ArSmartMod();
	/**
	 * These codes are the source of truth for the getters, which resolve them against the session
	 * lists on every call.
	 */
	private String m_defStkRoutingStrategy;
	private String m_defOptRoutingStrategy;
	/**
	 * These are resolved once, when a default code is set, and syncDefaultStrategies only reads
	 * them to fill in code fields that are still null.
	 */
	private RoutingStrategy m_routingStrategy;
	private RoutingStrategy m_optRoutingStrategy;
	/**
	 * These are extra codes to show besides the default, and null or empty means filterStrategies
	 * offers only the default.
	 */
	private ArString m_stockDisplay;
	private ArString m_optionDisplay;
	private boolean m_noDarkPools;
	private boolean m_darkOnly;

	public boolean getPreOpenReroute() {
		return m_preOpenReroute;
	}

	public boolean getFavorPriceImprovements() {
		return m_favorPriceImprovements;
	}

	public boolean getETradeOnly() {
		return m_eTradeOnly;
	}

	public boolean getFirmQuoteOnly() {
		return m_firmQuoteOnly;
	}

	public double getNbboPriceCap() {
		return m_nbboPriceCap;
	}

	/**
	 * A null or unmatched code yields RoutingStrategy.SMART, so this never returns null as long as
	 * SMART is not null.
	 */
	public RoutingStrategy getStockRoutingStrategy() {
		return findStrategy(getStockStrategies(), m_defStkRoutingStrategy);
	}

	public RoutingStrategy getOptionRoutingStrategy() {
		return findStrategy(getOptionStrategies(), m_defOptRoutingStrategy);
	}

	public ArString getOptionDisplay() {
		return m_optionDisplay;
	}

	public ArString getStockDisplay() {
		return m_stockDisplay;
	}

	public boolean getNoDarkPools() {
		return m_noDarkPools;
	}

	public boolean getDarkOnly() {
		return m_darkOnly;
	}

	public void setPreOpenReroute(boolean a_open) {
		m_preOpenReroute = a_open;
	}

	public void setFavorPriceImprovements(boolean a_favor) {
		m_favorPriceImprovements = a_favor;
	}

	public void setETradeOnly(boolean a_etrade) {
		m_eTradeOnly = a_etrade;
	}
	
	public void setFirmQuoteOnly(boolean a_firmQuote) {
		m_firmQuoteOnly = a_firmQuote;
	}

	public void setNbboPriceCap(double a_nbbo) {
		m_nbboPriceCap = a_nbbo;
	}

	public void setDefStkRoutingStrategy(String a_defStkRoutingStrategy) {
		m_defStkRoutingStrategy = a_defStkRoutingStrategy;
		// This resolves against the session's stock list as it is now, so a code missing from that
		// list caches SMART here even if the code itself is kept.
		m_routingStrategy = findStrategy(getStockStrategies(), a_defStkRoutingStrategy);
	}

	public void setDefOptRoutingStrategy(String a_defOptRoutingStrategy) {
		m_defOptRoutingStrategy = a_defOptRoutingStrategy;
		m_optRoutingStrategy = findStrategy(getOptionStrategies(), a_defOptRoutingStrategy);
	}

	public void setStockDisplay(ArString a_stockDisplay) {
		m_stockDisplay = a_stockDisplay;
	}

	public void setOptionDisplay(ArString a_optionDisplay) {
		m_optionDisplay = a_optionDisplay;
	}

	public void setNoDarkPools(boolean a_noDarkPools) {
		m_noDarkPools = a_noDarkPools;
	}

	public void setDarkOnly(boolean a_darkOnly) {
		m_darkOnly = a_darkOnly;
	}

	/**
	 * Reads the routing config of the Session singleton on every call, so results follow config
	 * changes but need a live session.
	 */
	private static List<RoutingStrategy> getStockStrategies() {
		return getSession().getRoutingConfig().getStockStrategies();
	}

	private static List<RoutingStrategy> getOptionStrategies() {
		return getSession().getRoutingConfig().getOptionStrategies();
	}

	private static Session getSession() {
		return Session.getInstance();
	}

	/**
	 * This is a static permission check on the session for stocks and does not read or change the
	 * m_darkOnly preference.
	 */
	public static boolean isDarkOnlyConfigured() {
		return getSession().getPermissions().has(AssetType.STOCK, "DARKONLY");
	}

	/**
	 * Fills in the default strategy codes from the resolved routing
	 * strategies where the codes are not set yet.
	 */
	public void syncDefaultStrategies() {
		// Only null codes are filled, so a code already set is never overwritten by the cached
		// strategy.
		if (m_routingStrategy != null && m_defStkRoutingStrategy == null) {
			m_defStkRoutingStrategy = m_routingStrategy.getCode();
		}
		if (m_optRoutingStrategy != null && m_defOptRoutingStrategy == null) {
			m_defOptRoutingStrategy = m_optRoutingStrategy.getCode();
		}
	}

	/**
	 * Apply all attributes from this configured SmartRouting settings to the
	 * passed order/mod request, unless the same attribute has been set on the
	 * order explicitly. Modification requests are left untouched.
	 * 
	 * @param a_orderFields fields of the order/mod request
	 */
	public void applyAttributes(OrderFields a_orderFields) {
		// Returning first means a modification never gains defaults that the original order did
		// not carry.
		if (a_orderFields.isModification()) {
			return;
		}

		// The empty branch keeps an attribute the order already has. The same contains, appliesTo,
		// setting pattern repeats for each attribute below.
		if (a_orderFields.getAttributes().contains(ETradeOnly.class)) {
		} // already set
		else if (ETradeOnly.ATTRIBUTE.appliesTo(a_orderFields)) {
			// Only a true setting is written. If ETradeOnly is false, the order is left without
			// the attribute rather than given an explicit false.
			if (getETradeOnly()) {
				a_orderFields.getAttributes().setETradeOnly(true);
			}
		}
		
		if (a_orderFields.getAttributes().contains(FirmQuoteOnly.class)) {
		} // already set
		else if (FirmQuoteOnly.ATTRIBUTE.appliesTo(a_orderFields)) {
			if (getFirmQuoteOnly()) {
				a_orderFields.getAttributes().setFirmQuoteOnly(true);
			}
		}
		
		
		if (a_orderFields.getAttributes().contains(PreOpenReroute.class)) {
		} // already set
		else if (PreOpenReroute.ATTRIBUTE.appliesTo(a_orderFields)) {
			if (getPreOpenReroute()) {
				a_orderFields.getAttributes().setPreOpenReroute(true);
			}
		}
		if (a_orderFields.getAttributes().contains(FavorPriceImprovements.class)) {
		} // already set
		else if (FavorPriceImprovements.ATTRIBUTE.appliesTo(a_orderFields)) {
			if (getFavorPriceImprovements()) {
				a_orderFields.getAttributes().setFavorPriceImprovements(true);
			}
		}
		if (a_orderFields.getAttributes().contains(NbboPriceCap.class)) {
		} // already set
		else if (NbboPriceCap.ATTRIBUTE.appliesTo(a_orderFields)) {
			// With the default cap of Double.MAX_VALUE nothing is set. With a cap of 0.05,
			// NbboPriceCap 0.05 is added.
			if (getNbboPriceCap() != Double.MAX_VALUE) {
				a_orderFields.getAttributes().setNbboPriceCap(getNbboPriceCap());
			}
		}
		// The routing strategy goes last and follows the same rule: an explicit strategy on the
		// order wins.
		applyRoutingStrategy(a_orderFields);
	}
	
	public void applyRoutingStrategy(OrderFields a_orderFields) {
		if (a_orderFields.getAttributes().contains(RoutingStrategyAttribute.class)) {
		} // already set
		else if (RoutingStrategyAttribute.ATTRIBUTE.appliesTo(a_orderFields)) {
			// The strategy depends on the order's asset type, and types other than stock or option
			// get SMART.
			RoutingStrategy strategy = getStrategyForType(a_orderFields.getAssetType());
			a_orderFields.getAttributes().setRoutingStrategy(strategy);
		}
	}

	public RoutingStrategy getStrategyForType(AssetType a_type) {
		if (a_type == AssetType.STOCK) {
			return getStockRoutingStrategy();
		} else if (a_type == AssetType.OPTION) {
			return getOptionRoutingStrategy();
		} else {
			return RoutingStrategy.SMART;
		}
	}

	public List<RoutingStrategy> getDisplayStrategies(AssetType a_assetType) {
		if (a_assetType == AssetType.STOCK) {
			return filterStrategies(getStockStrategies(), m_stockDisplay, getStockRoutingStrategy());
		} else if (a_assetType == AssetType.OPTION) {
			return filterStrategies(getOptionStrategies(), m_optionDisplay, getOptionRoutingStrategy());
		} else {
			return Collections.emptyList();
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SmartRoutingSettings: ");
		sb.append("m_preOpenReroute [").append(m_preOpenReroute).append("], ");
		sb.append("m_eTradeOnly [").append(m_eTradeOnly).append("], ");
		sb.append("m_firmQuoteOnly [").append(m_firmQuoteOnly).append("], ");
		sb.append("m_nbboPriceCap [").append(m_nbboPriceCap).append("], ");
		sb.append("m_preOpenReroute [").append(m_preOpenReroute).append("], ");
		sb.append("m_routingStrategy [").append(m_defStkRoutingStrategy).append("], ");
		sb.append("m_optRoutingStrategy [").append(m_defOptRoutingStrategy).append("], ");
		sb.append("m_arSmartMod [").append(m_arSmartMod).append(']');
		return sb.toString();
	}

	/**
	 * This is a linear scan where the first strategy whose code equals a_code wins, and no match
	 * returns SMART.
	 */
	private static RoutingStrategy findStrategy(List<RoutingStrategy> a_strategies, String a_code) {
		for (RoutingStrategy strategy : a_strategies) {
			if (ErrorLog.areEqual(a_code, strategy.getCode())) {
				return strategy;
			}
		}
		return RoutingStrategy.SMART;
	}

	private static List<RoutingStrategy> filterStrategies(List<RoutingStrategy> a_strategies,
		ArString a_display,
		RoutingStrategy a_default) {
		// With no configured strategies the result is empty, even though a default strategy could
		// still be resolved.
		if (a_strategies == null || a_strategies.isEmpty()) {
			return Collections.emptyList();
		}
		if (a_display == null || a_display.isEmpty()) {
			// With no display list only the default is returned, and that default may be SMART
			// even when SMART is not in a_strategies.
			return Collections.singletonList(a_default);
		}
		List<RoutingStrategy> result = new ArrayList<RoutingStrategy>(a_display.size());
		// The result keeps the config order, not the display order, and always includes the
		// default when the default is in the list. For example, strategies [A, B, C] with display
		// {C} and default A give [A, C].
		for (RoutingStrategy strategy : a_strategies) {
			if (ErrorLog.areEqual(a_default.getCode(), strategy.getCode())
				|| a_display.contains(strategy.getCode())) {
				result.add(strategy);
			}
		}
		return result;
	}
}
