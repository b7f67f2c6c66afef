package trader.option.data;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import jclient.MarketDataContract;

/**
 * The values that the options of a chain take, each kind in order: their strikes, expiries,
 * exchanges, multipliers and trading classes.
 */
public class OptionDataSnapshot {
	private final Set<Double> m_strikes = new TreeSet<>();
	private final Set<String> m_expiries = new TreeSet<>();
	private final Set<String> m_exchange = new TreeSet<>();
	private final Set<String> m_multiplier = new TreeSet<>();
	private final Set<String> m_tradingClass = new TreeSet<>();

	public OptionDataSnapshot(Collection<MarketDataContract> options) {
		for (MarketDataContract option : options) {
			m_strikes.add(option.getStrike());
			add(m_expiries, option.getExpiry());
			add(m_exchange, option.getExchange());
			add(m_multiplier, option.getMultiplier() > 0 ? Integer.toString(option.getMultiplier()) : null);
			add(m_tradingClass, option.getTradingClass());
		}
	}

	private static void add(Set<String> values, String value) {
		if (value != null && !value.isEmpty()) {
			values.add(value);
		}
	}

	public Double[] getStrikes() {
		return m_strikes.toArray(new Double[0]);
	}

	public String[] getExpiries() {
		return m_expiries.toArray(new String[0]);
	}

	public String[] getExchange() {
		return m_exchange.toArray(new String[0]);
	}

	public String[] getMultiplier() {
		return m_multiplier.toArray(new String[0]);
	}

	public String[] getTradingClass() {
		return m_tradingClass.toArray(new String[0]);
	}
}
