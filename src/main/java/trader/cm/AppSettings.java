package trader.cm;

/**
 * Settings of the application that trading tools read.
 */
public class AppSettings {
	private String m_baseCurrency = "USD";

	public String getBaseCurrency() {
		return m_baseCurrency;
	}

	public void setBaseCurrency(String currency) {
		m_baseCurrency = currency;
	}
}
