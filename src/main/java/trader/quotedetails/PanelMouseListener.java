package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the details panel shows the selected entry's data again.
 */
class PanelMouseListener extends MouseAdapter {
	final QuoteDetailsPanel m_parent;

	PanelMouseListener(QuoteDetailsPanel panel) {
		m_parent = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		QuoteDetailsPanel.contextOf(m_parent).model().requestUpdate(0);
	}
}
