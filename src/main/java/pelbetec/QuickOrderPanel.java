package pelbetec;

import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Collections;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import elrelin.SecDefList;
import elrelin.SecDef;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractSearch;
import jclient.Quote;
import jclient.selectmenu.MenuFilter;

import jfix.InstrumentDetails;

/**
 * Places an order from one typed line, "BUY 100 AAPL" or "SELL 5 XOM LMT 80.5": the symbol is
 * looked up among the chosen kind of contracts and the first definition found is ordered, after
 * the user confirms it.
 */
public class QuickOrderPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private static final char BUY = '1';
	private static final char SELL = '2';
	private static final int MARKET = 1;
	private static final int LIMIT = 2;

	private final MenuFilter m_filter = new SelectionMenuFilter(this);
	private final JComboBox<InstrumentDetails> m_kinds = new JComboBox<InstrumentDetails>();
	private final JTextField m_line = new JTextField(24);
	private final OrderSubmitter m_submitter = new OrderSubmitter();
	private double m_limitPrice;

	public QuickOrderPanel() {
		super(new FlowLayout(FlowLayout.LEFT));
		for (InstrumentDetails kind : InstrumentDetails.getAll()) {
			if (m_filter.accepts(kind)) {
				m_kinds.addItem(kind);
			}
		}
		m_line.addActionListener(e -> placeLine(m_line.getText()));
		add(m_kinds);
		add(m_line);
	}

	/** Parses the line and looks its symbol up; a line that does not parse is refused. */
	void placeLine(String line) {
		String[] words = line.trim().toUpperCase(Locale.ROOT).split("\\s+");
		char side = words.length > 0 ? ("BUY".equals(words[0]) ? BUY : "SELL".equals(words[0]) ? SELL : 0) : 0;
		double quantity;
		double limitPrice = 0;
		int type = MARKET;
		try {
			quantity = words.length >= 3 ? Double.parseDouble(words[1]) : 0;
			if (words.length >= 5 && "LMT".equals(words[3])) {
				limitPrice = Double.parseDouble(words[4]);
				type = LIMIT;
			}
		} catch (NumberFormatException e) {
			quantity = 0;
		}
		if (side == 0 || quantity <= 0 || (words.length > 3 && type != LIMIT)) {
			JOptionPane.showMessageDialog(getRoot(this), "Type BUY or SELL, a quantity, a symbol and optionally LMT with a price");
			return;
		}
		final char action = side;
		final double size = quantity;
		final int orderType = type;
		final double limit = limitPrice;
		InstrumentDetails kind = (InstrumentDetails) m_kinds.getSelectedItem();
		ContractSearch.search(words[2], null, false, event -> {
			SecDefList results = event.getSecDefs();
			if (results.isEmpty()) {
				return;
			}
			for (SecDef def : results) {
				def.setOrder(action, size, orderType);
			}
			SwingUtilities.invokeLater(() -> {
				m_limitPrice = limit;
				new InvokeOrderRunnable(this, results).run();
			});
		}, kind == null ? null : Collections.singletonList(kind), null, null, null, null);
	}

	static OrderSubmitter getOrderSubmitter(QuickOrderPanel panel) {
		return panel.m_submitter;
	}

	static Component getRoot(QuickOrderPanel panel) {
		return SwingUtilities.getRoot(panel);
	}

	/** Makes the order of a found contract and sends it for the session's account once confirmed. */
	final class OrderSubmitter {
		void submit(Component root, MarketDataContract contract, char action, double quantity, int orderType) {
			double limitPrice = m_limitPrice;
			String text = (action == BUY ? "Buy " : "Sell ") + quantity + " " + contract.getSymbol()
					+ (orderType == LIMIT ? " at " + limitPrice : " at market") + "?";
			if (JOptionPane.showConfirmDialog(root, text, "Order", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
				return;
			}
			Quote order = new Quote(contract, null);
			order.setAccount(AppContext.getInstance().getDefaultAccount());
			order.setSide(action);
			order.setQuantity(quantity);
			order.setType(orderType);
			if (orderType == LIMIT) {
				order.setPrice(limitPrice);
			}
			AppContext.getInstance().getOrderManager().placeOrder(order, order.getAccount());
		}
	}
}
