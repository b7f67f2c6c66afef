package jcolumn.greeks;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.GroupRow;
import jclient.RowData;
import jclient.record.KeepAlivePreference;

import jcolumn.Layout;
import jcolumn.TickerColumn;
import jcolumn.portfolio.PositionValueColumn;

import optionmodel.Greek;
import optionmodel.OptionModelException;

/**
 * A column that shows one greek of an option row, computed by the option model.
 */
abstract class GreekColumn extends TickerColumn implements PositionValueColumn {
	private final Greek greek;
	private int decimalPlaces = 2;
	private ValueFormatter formatter = new GreekValueFormatter();
	private TableCellRenderer renderer;

	GreekColumn(int id, int tagId, Greek greek) {
		super(id, tagId, (Object) null);
		this.greek = greek;
	}

	public int getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	public ValueFormatter getCellFormatter() {
		return formatter;
	}

	public void setFormatter(ValueFormatter formatter) {
		this.formatter = formatter;
	}

	/** Sets the header from the layout and shows the cells with the renderer. */
	public void addTitle(AppContext context, Layout layout, CellRenderer renderer) {
		init(context, layout, getId());
		this.renderer = renderer;
	}

	@Override
	public TableCellRenderer getRenderer() {
		return renderer != null ? renderer : super.getRenderer();
	}

	/** Whether the row has a value in this column. */
	public boolean accepts(RowData row) {
		return row != null;
	}

	/** Drops cached values. */
	protected void reset() {
	}

	/** The greek of the row, or Double.MAX_VALUE when the option model has none. */
	protected double calculateGreek(RowData row) {
		Object context = row;
		if (!(context instanceof ClientContext)) {
			return Double.MAX_VALUE;
		}
		ClientContext client = (ClientContext) context;
		try {
			return greek.calculate(client.getSecurityInfo(), client.getView());
		} catch (OptionModelException e) {
			return Double.MAX_VALUE;
		}
	}

	public double getGreekValue(RowData row, boolean considerPendings) {
		return calculateGreek(row);
	}

	/** Shows the group's value text in the cell's label. */
	protected void paintValue(Component component, boolean nativeValue, GroupRow group, String text) {
		if (component instanceof JLabel) {
			((JLabel) component).setText(text);
			((JLabel) component).setHorizontalAlignment(SwingConstants.RIGHT);
		}
	}

	/** The greek of the row as text. */
	public String getText(RowData row) {
		double value = getGreekValue(row, false);
		if (value == Double.MAX_VALUE) {
			return "";
		}
		Object context = row;
		return greek.formatValue(context instanceof ClientContext ? ((ClientContext) context).getContract() : null, value, decimalPlaces);
	}

	@Override
	public Object getDisplayValue(ClientContext row) {
		Object context = row;
		return context instanceof RowData ? getText((RowData) context) : "";
	}

	/**
	 * Formats with the column's greek.
	 */
	private final class GreekValueFormatter implements ValueFormatter {
		@Override
		public String format(Object row, Object position, KeepAlivePreference keepAlive, int places) {
			return row instanceof RowData ? getText((RowData) row) : "";
		}
	}
}
