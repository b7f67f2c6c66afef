/*
 * Formats a row's trade-count cell from its TRADE_COUNT record. The column's default value is
 * passed through resolveValue first. A row without that record gives null.
 */
package jcolumn;

import jclient.VolumeFormatType;
import jclient.record.MarketDataUnit;
import jclient.RowData;

class TradeCountRenderer extends ValueLookupColumn {

	@Override
	protected String formatValue(RowData rowData, VolumeFormatType iVol) {

		final jclient.record.MarketDataRecord data = column.getRecord(rowData, MarketDataUnit.TRADE_COUNT);
		if (data == null) {
			return null;
		}
		return data.format(iVol, resolveValue(Integer.valueOf(column.getDefaultValue()), rowData));
	}

	TradeCountRenderer(TradeCountColumn column) {

		this.column = column;
	}

	final TradeCountColumn column;

}
