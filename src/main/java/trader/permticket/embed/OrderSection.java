package trader.permticket.embed;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import feature.font.FontType;

import jclient.Quote;

import jfix.OrderSide;

import ji18n.Language;

/**
 * The order section of a ticket: the side of the order, its account, its time in force and where
 * it is routed. Each mode of the ticket lays these parts out in its own way; choosing a side
 * changes the order and tells the ticket.
 */
public class OrderSection {
	private static final char[] SIDES = { OrderSide.BUY.getCode(), OrderSide.SELL.getCode() };

	private final EntryContext m_context;
	private final JComboBox<String> m_sideBox = new JComboBox<String>(new String[] { Language.get("Buy"), Language.get("Sell") });
	private final JLabel m_sideLabel = new JLabel();
	private final JLabel m_accountLabel = new JLabel();
	private final JLabel m_tifLabel = new JLabel("DAY");
	private final JLabel m_routeLabel = new JLabel();
	private final JLabel m_wideRouteLabel = new JLabel();
	private final ActionListener m_sideListener = e -> sideChosen();

	public OrderSection(EntryContext context, FontType fontType) {
		m_context = context;
		m_sideBox.setSelectedIndex(indexOf(context.getOrder().getSide()));
		m_sideBox.addActionListener(m_sideListener);
		m_sideBox.setFont(fontType.font());
		prepareLayout();
	}

	private static int indexOf(char side) {
		if (OrderSide.isBuy(side)) {
			return 0;
		}
		return OrderSide.isSell(side) ? 1 : -1;
	}

	private void sideChosen() {
		int index = m_sideBox.getSelectedIndex();
		if (index < 0) {
			return;
		}
		m_context.getOrder().setSide(SIDES[index]);
		prepareLayout();
		m_context.fire(OrderEvent.Type.CHANGED);
	}

	/** Whether the order has a side yet. */
	public boolean hasSide() {
		return !OrderSide.isUnset(getSide());
	}

	public char getSide() {
		return m_context.getOrder().getSide();
	}

	/** Shows the order's settings in the labels, before the section is laid out. */
	public void prepareLayout() {
		Quote order = m_context.getOrder();
		m_sideLabel.setText(hasSide() ? m_sideBox.getItemAt(indexOf(getSide())) : "");
		m_accountLabel.setText(order.getAccountId() == null ? "" : order.getAccountId());
		m_routeLabel.setText(order.getExchange() == null ? "" : order.getExchange());
		m_wideRouteLabel.setText(order.getDestination() == null ? m_routeLabel.getText() : order.getDestination());
	}

	/** The user would not sell short: the order has no side until one is chosen again. */
	public void onShortSaleDeclined(Quote order) {
		m_sideBox.removeActionListener(m_sideListener);
		m_sideBox.setSelectedIndex(-1);
		m_sideBox.addActionListener(m_sideListener);
		m_sideLabel.setText("");
	}

	public JComponent getBasicLeft() {
		return m_sideBox;
	}

	public JComponent getBasicRight() {
		return m_accountLabel;
	}

	public JComponent getStandardFirst() {
		return m_sideBox;
	}

	public JComponent getStandardSecond() {
		return m_tifLabel;
	}

	public JComponent getStandardThird() {
		return m_routeLabel;
	}

	public JComponent getStandardRight() {
		return m_accountLabel;
	}

	public JComponent getInteractiveFirst() {
		return m_sideLabel;
	}

	public JComponent getInteractiveSecond() {
		return m_tifLabel;
	}

	public JComponent getInteractiveThird() {
		return m_routeLabel;
	}

	public JComponent getInteractiveWideThird() {
		return m_wideRouteLabel;
	}

	public JComponent getInteractiveRight() {
		return m_accountLabel;
	}

	public void destroy() {
		m_sideBox.removeActionListener(m_sideListener);
	}
}
