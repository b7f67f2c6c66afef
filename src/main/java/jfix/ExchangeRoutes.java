/*
 * Parses a routing string into an ordered list of per-exchange rule entries and answers queries
 * about a named exchange against that list. The constructor fills the list once. findEntry scans
 * it, and hasFlag and the isXxx checks delegate to the entry it returns, answering false when
 * there is none. getExchanges builds its array on the first call and returns that same array
 * afterwards, so entries added later through getEntries do not appear in it.
 */
package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jutils.StrUtil;

@Deprecated
class ExchangeRoutes {
	private final List<ExchangeComboRules> entries;
	private String[] cachedExchanges;

	private static final String className() { return ExchangeRoutes.class.getSimpleName(); }

	public int count() { return entries.size(); }
	public List<ExchangeComboRules> getEntries(){ return entries; }

	// entries are separated by ';', the fields of an entry by '/'
	ExchangeRoutes(String routingInfo) {
		// A null routing string leaves the list empty. StringTokenizer skips empty tokens, so a
		// segment such as ";;" adds no entry, and fields after the third are ignored.
		this.entries = new ArrayList<ExchangeComboRules>();
		if (routingInfo != null) {
			StringTokenizer st = new StringTokenizer(routingInfo, ";");
			while (st.hasMoreTokens()) {
				String infoStr = st.nextToken();
				StringTokenizer entryToks = new StringTokenizer( infoStr, "/");
				if (entryToks.hasMoreTokens()) {
					// After normalizing, a first field equal to IBCX is stored as SMART; the
					// second and third fields are optional.
					ExchangeComboRules ecr = new ExchangeComboRules(fromIbExchange(FixStrings.normalize(entryToks.nextToken())));
					if (entryToks.hasMoreTokens())
						ecr.setMarketRule(entryToks.nextToken());
					if (entryToks.hasMoreTokens())
						ecr.setAllowOrders(entryToks.nextToken());
					this.entries.add(ecr);
				}
			}
		}
	}

	/**
	 * Returns the first entry whose stored routing exchange matches, so if a name appears twice
	 * the later entry is never found. Callers must pass the mapped name, since IBCX was stored as
	 * SMART.
	 */
	public ExchangeComboRules findEntry(String ibExchange) {
		for (int i=0; i < entries.size(); i++) {
			ExchangeComboRules rule = entries.get(i);
			if (StrUtil.safeEquals(rule.getRoutingExchange(), ibExchange))
				return rule;
		}
		return null;
	}

	public static String fromIbExchange(String ibExchange) {
		if( ibExchange != null && ibExchange.equals("IBCX") ) {
			return "SMART";
		}
		return ibExchange;
	}

	/**
	 * Only the pair SMART and USD maps to IBCX; SMART with EUR, or with a null currency, comes
	 * back unchanged.
	 */
	public static String toIbExchange(String exchange, String currency) {
		if( exchange!= null && currency != null && exchange.equals("SMART") && currency.equals("USD") ) {
			return "IBCX";
		}
		return exchange;
	}

	public String[] getExchanges() {
		if (this.cachedExchanges == null) {
			List<String> list = new ArrayList<String>( entries.size());
			list.add("SMART");
			list.add("ISE");
			list.add("GLOBEX");

			Vector<String> others = new Vector<String>();
			for( int i = 0; i < entries.size(); ++i) {
				String fixExchange = entries.get(i).getRoutingExchange();
				// IBSX and MIBSX never appear in the result. SMART, ISE and GLOBEX always lead it,
				// names already among those three are skipped, and the remaining names follow in
				// sorted order.
				if( fixExchange.equals("IBSX") || fixExchange.equals( "MIBSX")) continue;

				fixExchange = fromIbExchange( fixExchange);
				if( list.contains(fixExchange)) continue;
				others.add(fixExchange);
			}
			Collections.sort(others);
			list.addAll( others);

			this.cachedExchanges = new String[list.size()];
			this.cachedExchanges = list.toArray(this.cachedExchanges);
		}
		return cachedExchanges;
	}

	public boolean hasFlag( String ibExchange, int flag) {
		ExchangeComboRules ecr = findEntry(ibExchange);
		if (ecr == null)
			return false;
		return ecr.alwaysAllows(flag);
	}

    public boolean isAutoRouted(String ibExchange) {
    	ExchangeComboRules ecr = findEntry(ibExchange);
    	if (ecr == null)
    		return false;
    	return ecr.matchesRuleType( 2);
    }

	public boolean isDirectRouted( String ibExchange) {
		ExchangeComboRules ecr = findEntry(ibExchange);
		if (ecr == null)
			return false;
		return ecr.matchesRuleType( 0);
	}
	public boolean isRestricted( String ibExchange) {
		ExchangeComboRules ecr = findEntry(ibExchange);
		if (ecr == null)
			return false;
		return ecr.matchesRuleType( 7);
	}
	public boolean isPrimaryListing( String ibExchange) {
		ExchangeComboRules ecr = findEntry(ibExchange);
		if (ecr == null)
			return false;
		return ecr.matchesRuleType( 6);
	}

    @Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Reports only the entry count, not the entries.
		sb.append(className()).append("={").append("exchanges=").append(count()).append('}');
		return sb.toString();
	}
}
