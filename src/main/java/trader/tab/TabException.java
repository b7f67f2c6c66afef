package trader.tab;

/**
 * A tab could not be opened; the user message says why.
 */
public class TabException extends Exception {
	private final String m_userMessage;

	public TabException(String userMessage) {
		super(userMessage);
		m_userMessage = userMessage;
	}

	public String getUserMessage() {
		return m_userMessage;
	}
}
