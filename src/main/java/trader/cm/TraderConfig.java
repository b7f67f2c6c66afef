package trader.cm;

import com.ib.jolt.ref.interest.Currency;

/**
 * Settings of the trader: the currency that amounts are shown in, when one is chosen.
 */
public class TraderConfig extends trader.configuration.data.TraderConfig {
	public TraderConfig() {
		super((trader.configuration.data.ConfigDefaults) null);
	}

	private Currency m_currency;

	public boolean hasCurrency() {
		return m_currency != null;
	}

	/** The chosen currency, or null. */
	public Currency getCurrencySettings() {
		return m_currency;
	}
}
