package trader.permticket;

import trader.permticket.embed.EntryContext;

/**
 * Builds the panels of one order ticket; each panel works on the ticket's entry context.
 */
public class PanelFactory {
	private final EntryContext m_context;

	public PanelFactory(EntryContext context) {
		m_context = context;
	}

	public EntryContext getContext() {
		return m_context;
	}
}
