package jcolumn;

import jclient.ClientContext;
import jclient.Quote;

import jtable.basic.ClientTableModel;

import norrivio.EnumAttribute;

/**
 * A check box column that shows and sets an attribute of the row's order.
 */
public abstract class BooleanAttributeColumn extends Column {
	private final Object m_attribute;
	private final ColumnStyles m_style;

	protected BooleanAttributeColumn(Object attribute, ColumnStyles style) {
		super(-1);
		m_attribute = attribute;
		m_style = style;
		setAlignment(javax.swing.SwingConstants.CENTER);
	}

	protected BooleanAttributeColumn(Object attribute, ColumnGroup group) {
		this(attribute, ColumnStyles.CHECKBOX);
	}

	/** The attribute the column shows. */
	public EnumAttribute attribute() {
		return (EnumAttribute) m_attribute;
	}

	/** The order of the row. */
	public Quote quoteOf(ClientContext row) {
		return row == null ? null : row.getQuote();
	}

	/** Sets the attribute of the order to the value. */
	protected void applyValue(Quote quote, EnumAttribute attribute, Object value) {
		if (quote != null) {
			attribute.set(quote, value);
		}
	}

	/** Whether the attribute can be set on the row's order. */
	public boolean isSettable(ClientContext row) {
		Quote quote = quoteOf(row);
		return quote != null && attribute().canSet(quote);
	}

	public boolean isChecked(Object row, EnumAttribute attribute) {
		Quote quote = row instanceof ClientContext ? quoteOf((ClientContext) row) : null;
		return quote != null && Boolean.TRUE.equals(attribute.get(quote));
	}

	public boolean isChecked(Object row) {
		return isChecked(row, attribute());
	}

	/** The text of the cell label. */
	public String getValueText(ClientTableModel model) {
		return labelText != null ? labelText : getHeaderText();
	}

	@Override
	public Object getDisplayValue(ClientContext row) {
		return Boolean.valueOf(isChecked(row));
	}

	@Override
	public boolean isCellEditable(ClientTableModel model, Object row) {
		return row instanceof ClientContext && isSettable((ClientContext) row);
	}

	@Override
	public void setValue(ClientTableModel model, Object row, Object value) {
		if (row instanceof ClientContext) {
			applyValue(quoteOf((ClientContext) row), attribute(), value);
		}
	}
}
