package trader.permticket.flowline;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import feature.font.FontType;

import jclient.PriceSnapshot;
import jclient.Quote;

import jfix.OrderSide;

import ji18n.Language;

import jutils.Notifier;
import jutils.ValueListener;

import veldaren.wintab.WintabColorSchemaStyle;

import trader.common.quote.ColorPalette;
import trader.permticket.OrderEntryMode;
import trader.permticket.embed.HeaderTagValue;
import trader.permticket.embed.FlowLineCallback;

/**
 * The order line of a ticket: the quantity and the price of the order and the button that
 * transmits it. An empty price sends the order at the market; a price is rounded to the
 * contract's increment. The values go into the order when it is transmitted, and the line's
 * order listeners hear of it then; an order without a side (Buy or Sell) is not transmitted.
 */
public class FlowLine extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The tag of the quantity entered. */
	public static final int QUANTITY_TAG = 3130;
	/** The tag of the limit price entered. */
	public static final int PRICE_TAG = 3220;

	private final FlowLineEditor m_editor;
	private final FlowLineCallback m_callback;
	private final Notifier<ValueListener<Quote>> m_orderNotifier = new Notifier<ValueListener<Quote>>();
	private final FlowLineField m_quantityField = new FlowLineField(6);
	private final FlowLineField m_priceField = new FlowLineField(8);
	private final JButton m_transmitButton = new JButton(Language.get("Transmit"));
	private final JLabel m_quantityLabel = new JLabel(Language.get("Quantity"));
	private final JLabel m_priceLabel = new JLabel(Language.get("Price"));
	private final JPanel m_topRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	private final JComponent m_bottomRow;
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
	private Set<Integer> m_tagIds;

	/**
	 * @param bottomRow shown below the values, or null for a line of one row
	 */
	public FlowLine(FlowlineModel model, FontType fontType, WintabColorSchemaStyle colorStyle, int size,
			OrderEntryMode mode, FlowLineCallback callback, JComponent bottomRow) {
		super(new BorderLayout());
		m_editor = new FlowLineEditor(model);
		m_callback = callback;
		m_bottomRow = bottomRow;
		m_topRow.setOpaque(false);
		m_topRow.add(m_quantityLabel);
		m_topRow.add(m_quantityField);
		m_topRow.add(m_priceLabel);
		m_topRow.add(m_priceField);
		m_topRow.add(m_transmitButton);
		add(m_topRow, BorderLayout.CENTER);
		if (bottomRow != null) {
			add(bottomRow, BorderLayout.SOUTH);
		}
		m_quantityField.getDocument().addDocumentListener(m_fieldListener);
		m_priceField.getDocument().addDocumentListener(m_fieldListener);
		m_transmitButton.addActionListener(e -> transmit());
		applyFont(fontType.font());
		reload();
	}

	public FlowLineEditor getEditor() {
		return m_editor;
	}

	public FlowLineField getPriceField() {
		return m_priceField;
	}

	public FlowLineField getQuantityField() {
		return m_quantityField;
	}

	/** The listeners told of the order once the line's values went into it. */
	public Notifier<ValueListener<Quote>> getOrderNotifier() {
		return m_orderNotifier;
	}

	public void setEditable(boolean editable) {
		m_quantityField.setEditable(editable);
		m_priceField.setEditable(editable);
		m_transmitButton.setEnabled(editable);
	}

	public boolean hasBottomRow() {
		return m_bottomRow != null;
	}

	/** The line is the same in every mode of the ticket; it is laid out again for the new one. */
	public void setMode(OrderEntryMode mode) {
		relayout();
	}

	public void setQuote(ColorPalette quote) {
		if (quote != null) {
			m_priceField.setForeground(quote.getForeground());
		}
		repaint();
	}

	public void setSecondaryQuote(ColorPalette quote) {
		if (quote != null) {
			m_quantityField.setForeground(quote.getForeground());
		}
		repaint();
	}

	/** The labels of the line stay readable on its background: light on a dark one. */
	@Override
	public void setBackground(Color background) {
		super.setBackground(background);
		updateLabelColors();
	}

	@Override
	public void setOpaque(boolean opaque) {
		super.setOpaque(opaque);
		updateLabelColors();
	}

	/** A line that draws no background of its own leaves its labels in their usual colour. */
	private void updateLabelColors() {
		if (m_quantityLabel == null) {
			return;
		}
		Color background = isOpaque() ? getBackground() : null;
		Color foreground = null;
		if (background != null) {
			boolean dark = (background.getRed() * 299 + background.getGreen() * 587 + background.getBlue() * 114) / 1000 < 128;
			foreground = dark ? Color.WHITE : Color.BLACK;
		}
		m_quantityLabel.setForeground(foreground);
		m_priceLabel.setForeground(foreground);
	}

	public void setPrice(double price) {
		m_priceField.setText(PriceSnapshot.isValidPrice(price) ? m_editor.getModel().getPriceRule().format(price) : "");
	}

	public void setQuantity(double quantity) {
		m_quantityField.setText(quantity > 0 ? String.valueOf((long) quantity) : "");
	}

	/** The tags that the line offers to others, or null for none. */
	public void setTagIds(Set<Integer> tagIds) {
		m_tagIds = tagIds;
	}

	/** The value of one of the offered tags, or null when it is not offered or not entered. */
	public HeaderTagValue getTag(int tagId) {
		if (m_tagIds == null || !m_tagIds.contains(tagId)) {
			return null;
		}
		FlowLineField field = tagId == QUANTITY_TAG ? m_quantityField : tagId == PRICE_TAG ? m_priceField : null;
		if (field == null || field.getText().trim().isEmpty()) {
			return null;
		}
		return new HeaderTagValue(tagId, field.getText().trim());
	}

	/** Clears the values entered. */
	public void reset() {
		m_quantityField.setText("");
		m_priceField.setText("");
		m_editor.setMessage(null);
	}

	/** Shows the values of the order again. */
	public void reload() {
		Quote order = m_editor.getModel().getOrder();
		setQuantity(order.getQuantity());
		setPrice(order.getPrice());
	}

	public void refresh() {
		repaint();
	}

	public void relayout() {
		revalidate();
		repaint();
	}

	public void applyFont(Font font) {
		setFont(font);
		applyFont(font, this);
	}

	private static void applyFont(Font font, Container container) {
		for (Component child : container.getComponents()) {
			child.setFont(font);
			if (child instanceof Container) {
				applyFont(font, (Container) child);
			}
		}
	}

	public void destroy() {
		m_quantityField.getDocument().removeDocumentListener(m_fieldListener);
		m_priceField.getDocument().removeDocumentListener(m_fieldListener);
		m_orderNotifier.clear();
	}

	private void valueChanged() {
		m_editor.setMessage(check());
		m_editor.fireEvent(FlowLineOrderEditorEvent.Type.VALUE_CHANGED);
	}

	/** What is wrong with the values entered, or null. */
	private String check() {
		double quantity = m_quantityField.getValue();
		if (Double.isNaN(quantity) || quantity <= 0) {
			return Language.get("Enter_Quantity");
		}
		if (!m_priceField.getText().trim().isEmpty() && !(m_priceField.getValue() > 0)) {
			return Language.get("Enter_Price");
		}
		if (OrderSide.isUnset(m_editor.getModel().getOrder().getSide())) {
			return Language.get("Choose_Side");
		}
		return null;
	}

	/** Puts the values into the order and has the ticket transmit it. */
	private void transmit() {
		String message = check();
		m_editor.setMessage(message);
		if (message != null) {
			m_transmitButton.setToolTipText(message);
			return;
		}
		m_transmitButton.setToolTipText(null);
		Quote order = m_editor.getModel().getOrder();
		order.setQuantity(m_quantityField.getValue());
		double price = m_priceField.getValue();
		order.setPrice(Double.isNaN(price) ? Double.MAX_VALUE : m_editor.getModel().getPriceRule().roundToTick(price));
		for (ValueListener<Quote> listener : m_orderNotifier) {
			listener.valueChanged(order);
		}
		m_callback.transmit();
	}
}
