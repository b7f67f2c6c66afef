package trader.option.data;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;

import jclient.ClientContext;
import jclient.Contract2;
import jclient.RowData;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.row.RowModel;

/**
 * Table model of an option chain. Its rows are chain headings and {@link OptionRow}s, each of
 * which pairs an option with its counterpart of the other right; the columns come from the
 * layout.
 */
public class OptionModel extends RowModel {
	private static final long serialVersionUID = 1L;

	private final Layout m_layout;
	private boolean m_volatilityRequired;

	public OptionModel(Layout layout) {
		m_layout = layout;
	}

	@Override
	public Layout getLayout() {
		return m_layout;
	}

	@Override
	public Column getRowColumn(int column, int row, ClientContext clientContext) {
		Columns columns = getColumns2();
		return columns == null || column < 0 || column >= columns.size() ? null : columns.get(column);
	}

	/** The header of the model column. */
	public HeaderColumn columnAt(int column) {
		return new HeaderColumn(getRowColumn(column, 0, null));
	}

	/** Cell colours are brightened while the model is not activated. */
	@Override
	public Color adjust(Color color) {
		return isActive() ? color : BrightnessUtil.brighten(color);
	}

	/** The table that shows this model, or null while none does. */
	public JTable getTable() {
		for (TableModelListener listener : getTableModelListeners()) {
			if (listener instanceof JTable) {
				return (JTable) listener;
			}
		}
		return null;
	}

	public boolean hasData() {
		return getRowCount() > 0;
	}

	/** Without rows the chain shows the column headers in place of data. */
	public boolean isDisabled() {
		return !hasData();
	}

	/** Drops the rows; the chain fills the model again through setRows. */
	public void reload() {
		clearRows();
	}

	/** True once the chain is expanded to its option rows. */
	public boolean isExpandedView() {
		for (ClientContext row : getRows()) {
			if (row instanceof OptionRow) {
				return true;
			}
		}
		return false;
	}

	/** True when the option rows show calls and puts side by side. */
	public boolean isCallOrPut() {
		for (ClientContext row : getRows()) {
			if (row instanceof OptionRow && ((OptionRow) row).getCounterpart() != row) {
				return true;
			}
		}
		return false;
	}

	public boolean isVolatilityRequired() {
		return m_volatilityRequired;
	}

	public void onVolatilityToggle() {
		m_volatilityRequired = !m_volatilityRequired;
		fireTableDataChanged();
	}

	/** The option of the first side (true) or of its counterpart (false) at a row. */
	public RowData getRow(int row, boolean firstSide) {
		return getRowAt(row, firstSide);
	}

	public RowData getRowAt(int row, boolean firstSide) {
		if (row < 0 || row >= getRowCount()) {
			return null;
		}
		ClientContext data = getRows().get(row);
		return data instanceof OptionRow && !firstSide ? ((OptionRow) data).getCounterpart() : data;
	}

	/** Rows name their expiry when the chain holds more than one. */
	public boolean showsExpiry() {
		return countValues(0) > 1;
	}

	boolean showsDescription() {
		return countValues(1) > 1;
	}

	boolean showsExchange() {
		return countValues(2) > 1;
	}

	/** How many different expiries (0), symbols (1) or exchanges (2) the rows' contracts have. */
	private int countValues(int field) {
		Set<String> values = new HashSet<String>();
		for (ClientContext row : getRows()) {
			Contract2 contract = row.getContract();
			if (contract != null) {
				values.add(String.valueOf(field == 0 ? contract.getExpiry()
						: field == 1 ? contract.getSymbol() : contract.getExchange()));
			}
		}
		return values.size();
	}
}
