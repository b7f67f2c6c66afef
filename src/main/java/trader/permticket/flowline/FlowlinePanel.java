package trader.permticket.flowline;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import feature.font.FontType;

import jclient.PriceSnapshot;
import jclient.Quote;

import ji18n.Language;

import jfix.OrderSide;

import veldaren.wintab.WintabColorSchemaStyle;

import trader.common.quote.QuoteListener;
import trader.permticket.OrderEntryMode;

/**
 * The order line of a model: the side, quantity and price of the order that the model holds. The
 * values go into the order as they are typed, and the model's listeners hear of each change. In
 * the buy/sell toggle mode a button turns the side of the order.
 */
@SuppressWarnings("serial")
public class FlowlinePanel extends JPanel {
	private final FlowlineModel m_model;
	private final FlowLineEditor m_editor;
	private final OrderEntryMode m_mode;
	private final JPanel m_row = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	private final JButton m_sideButton = new JButton();
	private final FlowLineField m_quantityField;
	private final FlowLineField m_priceField;
	private final JLabel m_quantityLabel = new JLabel(Language.get("Quantity"));
	private final JLabel m_priceLabel = new JLabel(Language.get("Price"));
	private final FlowLineListener m_editorListener;
	private QuoteListener m_quoteListener;
	private boolean m_loading;

	private final DocumentListener m_fieldListener = new DocumentListener() {
		@Override
		public void insertUpdate(DocumentEvent e) {
			valueChanged();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			valueChanged();
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			valueChanged();
		}
	};

	/**
	 * @param columns the width of the price field in characters; the quantity takes half
	 * @param bottomRow shown below the values, or null
	 */
	public FlowlinePanel(FlowlineModel model, FontType fontType, WintabColorSchemaStyle style, int columns,
			OrderEntryMode mode, JComponent bottomRow) {
		super(new BorderLayout());
		m_model = model;
		m_mode = mode;
		m_editor = new FlowLineEditor(model);
		m_editorListener = new FlowLineListener() {
			@Override
			public void onEvent(FlowLineOrderEditorEvent event) {
				m_model.fireEvent(event);
			}
		};
		m_editor.addListener(m_editorListener);
		m_quantityField = new FlowLineField(Math.max(1, columns / 2));
		m_priceField = new FlowLineField(Math.max(1, columns));
		setOpaque(false);
		m_row.setOpaque(false);
		if (mode == OrderEntryMode.MODE_2_BUY_SELL_TOGGLE) {
			m_sideButton.addActionListener(e -> toggleSide());
			m_row.add(m_sideButton);
		}
		if (model.shows(FlowLine.QUANTITY_TAG)) {
			m_row.add(m_quantityLabel);
			m_row.add(m_quantityField);
		}
		if (model.shows(FlowLine.PRICE_TAG)) {
			m_row.add(m_priceLabel);
			m_row.add(m_priceField);
		}
		for (FlowLineField field : new FlowLineField[] { m_quantityField, m_priceField }) {
			field.setEditable(model.isEditable());
			field.setSelectOnFocus(model.isSelectOnFocus());
			field.getDocument().addDocumentListener(m_fieldListener);
		}
		m_row.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (m_quoteListener != null) {
					m_quoteListener.onQuoteClick(e);
				}
			}
		});
		add(m_row, BorderLayout.CENTER);
		if (bottomRow != null) {
			add(bottomRow, BorderLayout.SOUTH);
		}
		if (style != null) {
			// labels stay readable on the style's background: light on a dark one
			java.awt.Color background = style.background();
			boolean dark = (background.getRed() * 299 + background.getGreen() * 587 + background.getBlue() * 114) / 1000 < 128;
			m_quantityLabel.setForeground(dark ? java.awt.Color.WHITE : java.awt.Color.BLACK);
			m_priceLabel.setForeground(dark ? java.awt.Color.WHITE : java.awt.Color.BLACK);
		}
		updateFont(fontType.font());
		reloadEntries();
	}

	public FlowlineModel getModel() {
		return m_model;
	}

	public FlowLineEditor getEditor() {
		return m_editor;
	}

	/** The row of the line's entries. */
	public JComponent getTable() {
		return m_row;
	}

	public OrderEntryMode getMode() {
		return m_mode;
	}

	/** Shows the values of the model's order again. */
	public void reloadEntries() {
		Quote order = m_model.getOrder();
		boolean empty = Quote.isEmpty(order);
		m_loading = true;
		try {
			m_quantityField.setText(!empty && order.getQuantity() > 0 ? String.valueOf(order.getQuantity()) : "");
			m_priceField.setText(!empty && PriceSnapshot.isValidPrice(order.getPrice()) ? m_model.getPriceRule().format(order.getPrice()) : "");
		} finally {
			m_loading = false;
		}
		m_sideButton.setText(Language.get(!empty && OrderSide.fromCode(order.getSide()) == OrderSide.SELL ? "Sell" : "Buy"));
		m_sideButton.setEnabled(!empty && m_model.isEditable());
	}

	public void refresh() {
		repaint();
	}

	public void updateFont(Font font) {
		applyFont(font, this);
	}

	private static void applyFont(Font font, Component component) {
		component.setFont(font);
		if (component instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) component).getComponents()) {
				applyFont(font, child);
			}
		}
	}

	/** Hears clicks on the line. */
	public void setQuoteListener(QuoteListener listener) {
		m_quoteListener = listener;
	}

	public void destroy() {
		m_quantityField.getDocument().removeDocumentListener(m_fieldListener);
		m_priceField.getDocument().removeDocumentListener(m_fieldListener);
		m_editor.removeListener(m_editorListener);
		m_quoteListener = null;
	}

	private void toggleSide() {
		Quote order = m_model.getOrder();
		if (Quote.isEmpty(order)) {
			return;
		}
		order.setSide((OrderSide.fromCode(order.getSide()) == OrderSide.SELL ? OrderSide.BUY : OrderSide.SELL).getCode());
		reloadEntries();
		m_editor.fireEvent(FlowLineOrderEditorEvent.Type.VALUE_CHANGED);
	}

	/** Puts the values typed into the order: an empty price sends it at the market. */
	private void valueChanged() {
		Quote order = m_model.getOrder();
		if (m_loading || Quote.isEmpty(order)) {
			return;
		}
		double quantity = m_quantityField.getValue();
		order.setQuantity(Double.isNaN(quantity) || quantity < 0 ? 0 : quantity);
		double price = m_priceField.getValue();
		order.setPrice(Double.isNaN(price) ? Double.MAX_VALUE : m_model.getPriceRule().roundToTick(price));
		m_editor.fireEvent(FlowLineOrderEditorEvent.Type.VALUE_CHANGED);
	}
}
