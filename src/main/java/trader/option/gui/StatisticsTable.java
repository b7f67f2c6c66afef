/*
 * Data table for the option statistics panel, drawn in the option trader font. Its overline
 * updates run only while its control enables overlines, and they use top-of-book market data
 * models.
 */
package trader.option.gui;

import feature.font.FontType;
import feature.mdbuttons.OverlineModels;

import javax.swing.table.TableColumnModel;

import jccp.MarketDataType;

import jclient.record.KeepAlivePreference;

import jcolumn.Layout;

import belvalio.IContentProvider;

import jtable.jtsrow.Row;

import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

import jtable.row.RowModel;

import trader.common.data.table.DataTable;

import veldaren.TableStyles;

/**
 * Statistics Table<br>
 */

class StatisticsTable extends DataTable {

	final OptionStatsPanel owner;

	StatisticsTable(OptionStatsPanel owner, IContentProvider ocp,
			Layout layout, String titr, RowModel instr, TableColumnModel colm,
			TableStyles style) {
		super(ocp, layout, titr, instr, colm, style);
		this.owner = owner;
	}

	@Override
	public FontType getFontType() {
		return FontType.OPTION_TRADER;
	}

	@Override
	public void processOverlineChange(Row row) {
		// Nothing happens while overlines are disabled. Otherwise the row is updated with no faux
		// data.
		if (control().isOverlineEnabled())
			updateOverline(row, OverlineDataType.NO_FAUX_DATA, true);
	}

	@Override
	public OverlineModel<Row> createOverlineModel(OverlineDataType odt) {
		// Each overline model asks for top-level market data and accepts cached data for
		// keep-alive.
		return OverlineModels.create(odt, MarketDataType.TOP, KeepAlivePreference.CACHE_IS_OK, false);
	}
}
