package trader.permticket.embed;

import java.awt.Dimension;

/**
 * What the order line of a ticket asks of the ticket's view: its size, and that the order be
 * transmitted.
 */
public class FlowLineCallback {
	private final OrderEntryView m_view;

	public FlowLineCallback(OrderEntryView view) {
		m_view = view;
	}

	public Dimension getFlowLineSize() {
		return m_view.getFlowLineSize();
	}

	/** The user transmits the order that the line holds. */
	public void transmit() {
		m_view.getContext().submit();
	}
}
