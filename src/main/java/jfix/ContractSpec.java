/*
 * Reads one contract definition from tagged text and keeps its identity fields, exchanges, market
 * rules and groups of required tags. processTag handles each tag the superclass does not handle.
 * Identity tags set fields here, and tags 6997, 15 and 6031 read after a symbol are stored in a
 * per-contract TextCodec under a ContractKey. That cache map is passed to each ContractEntry made
 * by createEntry. key() builds the identity string that matches compares.
 */
package jfix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elrelin.ProcessEvent;
import jmarketrules.PriceRule;
import jutils.ErrorLog;
import feature.derivatives.InstrumentKey;

public class ContractSpec
		extends RepeatingGroupReader<ContractEntry, ContractSpec, ContractKey> implements SpecGroup {
	private int conId;

	private String symbol;

	private String currency;

	private String exchange;

	private String routingExchange;

	private Set<String> exchanges;

	private int altConId;

	private String expiry;

	/**
	 * Set once tag 6457 is read; from then on key() uses altConId instead of conId.
	 */
	private boolean   hasAltConId;
	/**
	 * Tag groups keyed by contract identity. This stays null until the first required tag arrives
	 * after a symbol.
	 */
	private Map<ContractKey, TextCodec> cache;

	@Override
	protected boolean isGrouped() {
		return false;
	}

	@Override
	protected boolean isEntryTag(int tag) {
		return (tag == 6775) || (tag == 6971) || (tag == 6777);
	}

	@Override
	protected boolean accepts(TextCodec set) {
		return true;
	}

	public Set<String> exchanges() {
		// Never returns null: when no 6523 tag has been read, the result is an empty set.
		return (this.exchanges == null) ? Collections.<String> emptySet() : exchanges;
	}

	/**
	 * A tag group counts as complete once all three of these tags are in it.
	 */
	private static final Integer[] REQUIRED_TAGS = new Integer[] { 6997, 15, 6031 };

	private static final Set<Integer> REQUIRED_TAG_SET = ErrorLog.toSet(REQUIRED_TAGS);

	private InstrumentDetails instrumentDetails;

	private final Map<String, PriceRule> marketRules = new HashMap<String, PriceRule>();

	private String secId;
	private String secIdType;

	private String localSymbol;

	public Map<String, PriceRule> marketRules() {
		return marketRules;
	}

	@Override
	public String getKey() {
		return key();
	}

	@Override
	public ContractEntry[] getEntries() {
		return entries();
	}

	@Override
	public Map<String, PriceRule> getMarketRules() {
		return marketRules;
	}

	protected ContractSpec() {
	}

	public ContractSpec(final String str) {
		super(str);
		cache = null;
		// Market rules are parsed from the first occurrence of 6019= to the end of the text. Each
		// rule is stored under its id written as a decimal string, so a later rule with the same
		// id replaces an earlier one.
		final int p = str.indexOf("6019=");
		if (p != -1) {
			final List<PriceRule> rules = new ArrayList<PriceRule>();
			ProcessEvent.parseRules( str.substring(p), rules);
			for(final PriceRule rule : rules) {
				marketRules.put(Integer.toString(rule.id()), rule);
			}
		}
	}

	@Override
	protected ContractSpec newInstance() {
		return new ContractSpec();
	}

	@Override
	protected ContractEntry createEntry(
			final TextCodec base, final ContractSpec secDef,
			final Map<ContractKey, TextCodec> children) {
		return new ContractEntry(base, secDef, children, cache,
				exchanges);
	}

	@Override
	public String key() {
		// With an alternate id read, e.g. 6346=5 followed by 6457=9, the key is built from 9 and
		// flagged as alternate.
		final int key = hasAltConId ? altConId : this.conId;
		return InstrumentKey.buildKey(key, symbol(),
				instrumentDetails, expiry, hasAltConId);
	}

	@Override
	public ContractEntry[] entries() {
		return items().toArray(new ContractEntry[items().size()]);
	}

	@Override
	protected boolean processTag(final int tag, final String value) {
		// A tag the superclass handles is done there; the chain below runs only when the
		// superclass reports false.
		if (!super.processTag(tag, value)) {
			// Only the first 310 tag sets the type. Later 310 tags fall through the chain to the
			// required-tag test.
			if (tag == 310 && (instrumentDetails == null)) {
				instrumentDetails = InstrumentDetails.fromCode(value);
			} else if (tag == 6346) {
				this.conId = ErrorLog.toInt(value);
			} else if (tag == 6995) {
				expiry = value;
			} else if (tag == 6457) {
				altConId = ErrorLog.toInt(value);
				hasAltConId = true;
			} else if (tag == 100) {
				symbol = value;
				exchange = null;
				currency = null;
				exchange = null;
				currency = null;
				secId = null;
				secIdType = null;
				return false;
			} else if (tag == 6058) {
				exchange = value;
				routingExchange = value;
			} else if (tag == 6957) {
				secId = value;
				secIdType = value;
			} else if (tag == 231) {
				// The currency is also kept as the local symbol, which keyFor uses for entry keys.
				currency = value;
				localSymbol = value;
			} else if (tag == 6523) {
				// Exchanges build up across tags in first-seen order with duplicates dropped, so
				// A;B followed by B;C gives A, B, C.
				if (exchanges == null)
					exchanges = new LinkedHashSet<String>();
				exchanges.addAll(ErrorLog.split(value, ";"));
			} else if (!(REQUIRED_TAG_SET.contains(tag) && ErrorLog
					.isNotEmpty(symbol))) {
				return false;
			} else { // Fall-through to cached version.
				if (this.cache == null)
					this.cache = new HashMap<ContractKey, TextCodec>();
				// The group key is made from the current conId, symbol, exchange, secId and
				// currency, so required tags read between two symbol tags share one TextCodec.
				final ContractKey key = new ContractKey(this.conId,
						this.symbol, exchange, secId, this.currency);
				TextCodec set = this.cache.get(key);
				if (set == null) {
					set = new TextCodec();
					this.cache.put(key, set);
				}
				set.setTag(tag, value);
				boolean complete = true;
				for (final int requiredTag : REQUIRED_TAGS) {
					if (!set.containsKey(requiredTag)) {
						complete = false;
						break;
					}
				}
				// Once a group holds 6997, 15 and 6031, the security id is cleared, so the key for
				// the next group is built without it.
				if (complete) {
					secId = null;
					secIdType = null;
				}
				return true;
			}
		}
		return true;
	}

	public int getConid() {
		return conId;
	}

	/** True when the other spec names the same contract: the same key. */
	public boolean matches(final ContractSpec other) {
		// False for null. Otherwise the two key() strings are compared; they are built from the
		// id, symbol, type, expiry and alternate-id flag.
		return other != null && key().equals(other.key());
	}

	/**
	 * A spec of the same contract. The groups of required tags that were read come along only
	 * when asked for.
	 */
	public ContractSpec copy(final boolean withTagGroups) {
		final ContractSpec copy = newInstance();
		if (symbol() != null) {
			// The symbol goes through processTag with the SYMBOL tag before the fields are
			// assigned directly, so whatever that tag triggers runs on the new copy first.
			copy.processTag(SYMBOL, symbol());
		}
		copy.conId = conId;
		copy.symbol = symbol;
		copy.currency = currency;
		copy.exchange = exchange;
		copy.routingExchange = routingExchange;
		// The exchange set is copied, so adding exchanges to one spec leaves the other unchanged;
		// the market rules are likewise put into the copy's own map.
		copy.exchanges = exchanges == null ? null : new LinkedHashSet<String>(exchanges);
		copy.altConId = altConId;
		copy.hasAltConId = hasAltConId;
		copy.expiry = expiry;
		copy.instrumentDetails = instrumentDetails;
		copy.secId = secId;
		copy.secIdType = secIdType;
		copy.localSymbol = localSymbol;
		copy.marketRules.putAll(marketRules);
		// Without tag groups, the copy's cache stays null. With them, the map is new but its
		// TextCodec values are the same objects held by this spec.
		if (withTagGroups && cache != null) {
			copy.cache = new HashMap<ContractKey, TextCodec>(cache);
		}
		return copy;
	}

	@Override
	protected ContractKey keyFor(final String primaryExchange) {
		// Entry keys are built from conId, the given primary exchange, the routing exchange,
		// secIdType and localSymbol, which holds the last currency read.
		return new ContractKey(conId, primaryExchange,
				routingExchange, secIdType, localSymbol);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{con_id=" + conId + ", symbol="
				+ symbol() + "/" + instrumentDetails + ", exchanges=" + exchanges()
				+ "}";
	}
}
