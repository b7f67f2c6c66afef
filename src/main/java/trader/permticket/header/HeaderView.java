package trader.permticket.header;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ComponentListener;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.font.FontType;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;
import jclient.record.RecordListener;

import jcolumn.Columns;

import ji18n.Language;

import jmarketrules.PriceRule;

import veldaren.table.sparse.SparseTableListener;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabColorSchemaStyle;

import trader.action.ActionHandler;
import trader.common.quote.ColorPalette;
import trader.permticket.embed.HeaderTagValue;
import trader.permticket.embed.EntryContext;
import trader.permticket.embed.EntryContextListener;
import trader.permticket.embed.OrderEvent;

/**
 * The header of an order ticket: the symbol of the contract with its bid, ask and last price,
 * kept up to date while the header follows the contract's quotes, and the values that the order
 * line offers (the quantity under key 2025, the price under 2026).
 */
public class HeaderView extends JPanel {
	private static final long serialVersionUID = 1L;

	private static final int QUANTITY_KEY = 2025;
	private static final int PRICE_KEY = 2026;

	private final EntryContext m_context;
	private final ComponentLayout m_layoutHost;
	private final ActionHandler m_headerAction;
	private final List<SparseTableListener> m_tableListeners = new CopyOnWriteArrayList<SparseTableListener>();
	private final JLabel m_symbol = new JLabel();
	private final JLabel m_bid = new JLabel();
	private final JLabel m_ask = new JLabel();
	private final JLabel m_last = new JLabel();
	private final JLabel m_tagQuantity = new JLabel();
	private final JLabel m_tagPrice = new JLabel();
	private final RecordListener m_quoteListener = update -> SwingUtilities.invokeLater(this::refresh);
	private final EntryContextListener m_contextListener = event -> {
		if (event.getType() == OrderEvent.Type.CONTRACT_CHANGED) {
			refresh();
		}
	};
	private MarketDataContract m_subscribed;

	public HeaderView(EntryContext context, ComponentLayout layoutHost, Columns columns, FontType fontType,
			WintabColorSchemaStyle colorStyle, ActionHandler headerAction, int size) {
		super(new FlowLayout(FlowLayout.LEFT, size / 2, 2));
		m_context = context;
		m_layoutHost = layoutHost;
		m_headerAction = headerAction;
		Color background = colorStyle.background();
		setOpaque(background.getAlpha() != 0);
		setBackground(background);
		context.addListener(m_contextListener);
		rebuild();
		applyFont(fontType.font());
	}

	/** Lays the labels out again, for the columns of the header. */
	public void rebuild() {
		removeAll();
		add(m_symbol);
		add(m_bid);
		add(m_ask);
		add(m_last);
		add(m_tagQuantity);
		add(m_tagPrice);
		if (m_headerAction != null) {
			add(m_headerAction.createToolbarItem(false));
		}
		refresh();
		relayout();
	}

	/** The header shows the same prices for every layout; it is laid out again for the new one. */
	public void setColumns(Columns columns) {
		rebuild();
	}

	/** Shows the contract's prices as they are now; the header follows the contract's quotes. */
	public void refresh() {
		MarketDataContract contract = m_context.getContract();
		follow(MarketDataContract.isUndefined(contract) ? null : contract);
		if (MarketDataContract.isUndefined(contract)) {
			m_symbol.setText("");
			m_bid.setText("");
			m_ask.setText("");
			m_last.setText("");
			return;
		}
		m_symbol.setText(contract.getSymbol());
		QuoteRecord record = contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS).getRecord();
		PriceRule rule = m_context.getFlowLineModel().getPriceRule();
		m_bid.setText(Language.get("Bid") + " " + (record.hasBid() ? rule.format(record.getBid()) : "-"));
		m_ask.setText(Language.get("Ask") + " " + (record.hasAsk() ? rule.format(record.getAsk()) : "-"));
		m_last.setText(Language.get("Last") + " " + (record.hasLast() ? rule.format(record.getLast()) : "-"));
	}

	private void follow(MarketDataContract contract) {
		if (contract == m_subscribed) {
			return;
		}
		if (m_subscribed != null) {
			m_subscribed.getMarketData().removeListener(m_quoteListener);
		}
		m_subscribed = contract;
		if (contract != null) {
			contract.getMarketData().addListener(m_quoteListener, 0);
		}
	}

	/** Shows the contract again, as after a change of the ticket's settings. */
	public void reload() {
		refresh();
		relayout();
	}

	public void relayout() {
		revalidate();
		repaint();
		if (m_layoutHost != null) {
			m_layoutHost.layout();
		}
	}

	/** Whether the header is narrower than its labels need. */
	public boolean isCompact() {
		return getWidth() > 0 && getWidth() < getPreferredSize().width;
	}

	/** Shows the order line's values, or none for null. */
	public void setTagValues(Map<Integer, HeaderTagValue> values) {
		HeaderTagValue quantity = values == null ? null : values.get(QUANTITY_KEY);
		HeaderTagValue price = values == null ? null : values.get(PRICE_KEY);
		m_tagQuantity.setText(quantity == null ? "" : quantity.getText());
		m_tagPrice.setText(price == null ? "" : price.getText());
	}

	public void setQuote(ColorPalette quote) {
		applyColors(quote, m_bid, m_last);
	}

	public void setSecondaryQuote(ColorPalette quote) {
		applyColors(quote, m_ask);
	}

	private static void applyColors(ColorPalette quote, JLabel... labels) {
		Color foreground = quote == null ? null : quote.getForeground();
		for (JLabel label : labels) {
			label.setForeground(foreground);
		}
	}

	/** The position row that the header shows; this header shows prices only, so none. */
	public ClientContext getPosition() {
		return null;
	}

	public void addTableListener(SparseTableListener listener) {
		m_tableListeners.add(listener);
	}

	public void removeTableListener(SparseTableListener listener) {
		m_tableListeners.remove(listener);
	}

	public void addResizeListener(ComponentListener listener) {
		addComponentListener(listener);
	}

	public void removeResizeListener(ComponentListener listener) {
		removeComponentListener(listener);
	}

	public void applyFont(Font font) {
		setFont(font);
		for (Component child : getComponents()) {
			child.setFont(font);
		}
	}

	public void destroy() {
		m_context.removeListener(m_contextListener);
		follow(null);
		m_tableListeners.clear();
		removeAll();
	}
}
