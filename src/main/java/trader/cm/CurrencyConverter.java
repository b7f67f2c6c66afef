package trader.cm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ib.jolt.ref.interest.Currency;

/**
 * Converts amounts into the base currency with the known exchange rates. An amount in a currency
 * without a known rate cannot be converted and gives NaN.
 */
public class CurrencyConverter {
	private final Map<String, Double> m_rates = new ConcurrentHashMap<>();
	private String m_baseCurrency = "USD";
	private final portfolio.model.CurrencyRequestSender m_requestSender = new portfolio.model.CurrencyRequestSender();

	/** Sends the currency sources whose positions fund the ideal models. */
	public portfolio.model.CurrencyRequestSender getRequestSender() {
		return m_requestSender;
	}

	public String getBaseCurrency() {
		return m_baseCurrency;
	}

	public void setBaseCurrency(String currency) {
		m_baseCurrency = currency;
	}

	public Currency getReferenceCurrency() {
		return new Currency(m_baseCurrency);
	}

	/** Sets how much one unit of the currency is worth in the base currency. */
	public void setRate(String currency, double rate) {
		m_rates.put(currency, rate);
	}

	public double toBase(double amount, String currency) {
		if (currency == null || currency.equals(m_baseCurrency)) {
			return amount;
		}
		Double rate = m_rates.get(currency);
		return rate == null ? Double.NaN : amount * rate;
	}

	public double toBase(Double amount, String currency) {
		return amount == null ? Double.NaN : toBase(amount.doubleValue(), currency);
	}

	/** The price given in the base currency, expressed in the currency; NaN without a known rate. */
	public double convertPrice(double price, String currency) {
		if (currency == null || currency.equals(m_baseCurrency)) {
			return price;
		}
		Double rate = m_rates.get(currency);
		return rate == null || rate.doubleValue() == 0 ? Double.NaN : price / rate.doubleValue();
	}

	/** The amount in the currency, expressed in the base currency; the same as toBase. */
	public double convert(double amount, String currency) {
		return toBase(amount, currency);
	}
}
