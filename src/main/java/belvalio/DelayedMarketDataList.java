package belvalio;

import java.util.ArrayList;
import java.util.StringTokenizer;

import jfix.ConidExchangePair;

import jutils.ErrorLog;

import jxmlable.SettingsValueExtractor;

/**
 * The contracts, by id and exchange, whose market data the user chose to see delayed. The
 * settings keep each as its id and exchange.
 */
public class DelayedMarketDataList extends ArrayList<ConidExchangePair>
{
	private static final long serialVersionUID = 1L;

	static final SettingsValueExtractor<ConidExchangePair> EXTRACTOR = new SettingsValueExtractor<ConidExchangePair>()
	{
		@Override
		public ConidExchangePair fromTokens(StringTokenizer attrs) {
			String idStr = null;
			try {
				idStr = attrs.hasMoreTokens() ? attrs.nextToken() : null;
			} catch (NumberFormatException ex) {
				throw ex;
			}
			String exchange = null;
			try {
				exchange = attrs.hasMoreTokens() ? attrs.nextToken() : null;
			} catch (NumberFormatException ex) {
				throw ex;
			}
			int conid = 0;
			try {
				// A missing or empty token, or a conid that is not an integer, yields null rather than
				// an exception.
				if (!ErrorLog.isNotEmpty(idStr) || !ErrorLog.isNotEmpty(exchange)) {
					return null;
				}
				conid = Integer.valueOf(idStr).intValue();
			} catch (NumberFormatException ex) {
				return null;
			}
			return new ConidExchangePair(conid, exchange);
		}

		@Override
		public String[] toTokens(ConidExchangePair value) {
			return new String[] { Integer.toString(value.getConid()), value.getExchange() };
		}
	};

	/** True when a contract with the key, "conid@exchange", is in the list. */
	public boolean contains(String key)
	{
		for (ConidExchangePair pair : this)
		{
			if (pair.toString().equals(key))
				return true;
		}
		return false;
	}
}
