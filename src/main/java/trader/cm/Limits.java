package trader.cm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import elradex.Decimals;

/**
 * The position and lending limits of the session's contracts, by contract id.
 */
public class Limits {
	private final Map<Integer, Decimals> m_limits = new ConcurrentHashMap<>();

	/** The limits of the contract, or null when none are set. */
	public Decimals forConid(int conid) {
		return m_limits.get(Integer.valueOf(conid));
	}

	public void put(int conid, Decimals limits) {
		m_limits.put(Integer.valueOf(conid), limits);
	}
}
