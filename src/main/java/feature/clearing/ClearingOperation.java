package feature.clearing;

import norrivio.attribs.Clearing;

/**
 * A clearing operation that was entered for an account: the clearing firm and the allocation it
 * was entered with.
 */
public class ClearingOperation {
	private final String m_account;
	private final Clearing m_clearing;
	private final String m_allocation;

	public ClearingOperation(String account, Clearing clearing, String allocation) {
		m_account = account;
		m_clearing = clearing;
		m_allocation = allocation;
	}

	@Override
	public String toString() {
		return m_account + " " + m_clearing + " " + m_allocation;
	}
}
