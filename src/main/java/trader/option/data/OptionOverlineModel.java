package trader.option.data;

import java.awt.Dimension;

import javax.swing.table.TableModel;

import feature.mdbuttons.OverlineModels;

import jccp.MarketDataType;

import jclient.record.KeepAlivePreference;
import jclient.record.RecordEntry;

import jcolumn.Column;

import jtable.basic.RowTable;
import jtable.jtsrow.TableRow;
import jtable.overline.OverlineComponent;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

import trader.common.data.table.RecordTableModel;
import trader.common.data.table.TableLayoutModel;

/**
 * The overlines of an option chain: the market data overline of each option, of either side,
 * that has one, as wide as the chain's columns.
 */
public class OptionOverlineModel implements OverlineModel<TableRow> {
	private final OverlineModel<TableRow> m_overlines = OverlineModels.create(OverlineDataType.MARKET_DATA,
			MarketDataType.TOP, KeepAlivePreference.AS_IS, false);

	@Override
	public OverlineComponent findOverline(TableModel model, TableRow row) {
		return m_overlines.findOverline(model, row);
	}

	@Override
	public OverlineComponent createOverline(TableModel model, TableRow row) {
		return m_overlines.createOverline(model, row);
	}

	@Override
	public void removeOverline(TableRow row) {
		m_overlines.removeOverline(row);
	}

	/**
	 * The size of a row's overline: as wide as the layout's columns and a row high; none for a
	 * row without a market data record.
	 */
	public Dimension measure(RowTable<?> table, RecordTableModel records, TableLayoutModel layout, RecordEntry entry) {
		if (entry == null || records.getRowCount() == 0) {
			return new Dimension(0, 0);
		}
		int width = 0;
		for (Column column : layout.getLayout().getColumns()) {
			width += column.getWidth();
		}
		return new Dimension(width, table.getCellRect(0, 0, false).height);
	}
}
