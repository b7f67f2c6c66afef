package trader.permticket.embed;

import java.awt.BorderLayout;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.Quote;

import jibtypes.OrderState;

/**
 * Shows in a ticket's toolbar the state of the order that the ticket sent last, as the server's
 * reports change it.
 */
public class ExtraPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final EntryContext m_context;
	private final JLabel m_stateLabel = new JLabel();
	private final Observer m_orderObserver = (order, state) -> SwingUtilities.invokeLater(this::showState);
	private final EntryContextListener m_listener = event -> {
		if (event.getType() == OrderEvent.Type.SUBMITTED) {
			follow(event.getContext().getOrder());
		}
	};
	private Quote m_sent;

	public ExtraPanel(EntryContext context) {
		super(new BorderLayout());
		m_context = context;
		setOpaque(false);
		add(m_stateLabel, BorderLayout.CENTER);
		context.addListener(m_listener);
	}

	private void follow(Quote order) {
		if (m_sent != null) {
			m_sent.removeOrderObserver(m_orderObserver);
		}
		m_sent = order;
		if (order != null) {
			order.addOrderObserver(m_orderObserver);
		}
		showState();
	}

	private void showState() {
		OrderState state = m_sent == null ? null : m_sent.getState();
		m_stateLabel.setText(state == null ? "" : m_sent.getSymbol() + " " + state);
	}

	public void destroy() {
		m_context.removeListener(m_listener);
		follow(null);
	}
}
