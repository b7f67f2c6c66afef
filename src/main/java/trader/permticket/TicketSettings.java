package trader.permticket;

/**
 * The settings that all order tickets of the session share.
 */
public class TicketSettings {
	private static final TicketSettings s_instance = new TicketSettings();

	private boolean m_awayClearable;

	public static TicketSettings getInstance() {
		return s_instance;
	}

	/**
	 * Whether a ticket's order can be cleared away from the ticket; the interactive ticket then
	 * shows its side labels wide.
	 */
	public boolean awayClearable() {
		return m_awayClearable;
	}
}
