package jcolumn;

import jclient.ClientContext;
import jclient.Quote;

import jtable.basic.ClientTableModel;

import trader.common.tag.TimeTagLabels;

import veldaren.QuantityTextField;

/**
 * Order column for the quantity of a currency order, edited in a quantity field.
 */
public class FxQuantityColumn extends OrderColumn {
	private final FxQuantityColumnModel m_model = new FxQuantityColumnModel(this, this);
	private QuantityTextField m_quantityField;
	private QuantityFieldListener m_fieldListener;

	public FxQuantityColumn(int id) {
		super(id, ColumnCategory.ORDER);
		setTitleTag(TimeTagLabels.QUANTITY);
		setAlignment(4);
	}

	static QuantityTextField getQuantityField(FxQuantityColumn column) {
		return column.m_quantityField;
	}

	static void setQuantityField(FxQuantityColumn column, QuantityTextField field) {
		column.m_quantityField = field;
	}

	/** Attaches the listener to the quantity field, in place of the one it had. */
	static void setFieldListener(FxQuantityColumn column, QuantityFieldListener listener) {
		if (column.m_fieldListener != null) {
			column.m_quantityField.removeFocusListener(column.m_fieldListener);
		}
		column.m_fieldListener = listener;
		column.m_quantityField.addFocusListener(listener);
	}

	@Override
	protected void initCellEditor() {
		new QuantityEditorSetup(this).run();
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		Quote quote = row == null ? null : row.getQuote();
		return quote == null || quote.getQuantity() == 0 ? null : format(quote.getQuantity());
	}

	@Override
	public boolean isCellEditable(ClientTableModel model, Object row) {
		return row instanceof ClientContext && ((ClientContext) row).getQuote() != null
				&& m_model.isCellEditable((ClientContext) row);
	}

	@Override
	public void setValue(ClientTableModel model, Object row, Object value) {
		Quote quote = row instanceof ClientContext ? ((ClientContext) row).getQuote() : null;
		double quantity = numberOf(value);
		if (quote != null && !Double.isNaN(quantity)) {
			quote.setQuantity(quantity);
		}
	}
}
