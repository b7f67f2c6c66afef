package trader.quotedetails;

/**
 * A change of the quote details model: the selected entry changed, or its data is to be shown
 * again.
 */
public class ContractEvent {
	/** Another entry is selected. */
	public static final int SELECTION = 1;
	/** The selected entry's data is to be shown again. */
	public static final int UPDATE = 2;

	private final int m_type;

	public ContractEvent(int type) {
		m_type = type;
	}

	public int type() {
		return m_type;
	}
}
