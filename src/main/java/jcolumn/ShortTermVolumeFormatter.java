package jcolumn;

import jclient.RowData;
import jclient.VolumeFormatType;
import jclient.record.MarketDataRecord;

/**
 * Formats the volume of a short-term volume column from the row's record of the column's market
 * data unit.
 */
final class ShortTermVolumeFormatter implements VolumeFormatter {
	private final AbstractShortTermVolumeColumn m_column;

	ShortTermVolumeFormatter(AbstractShortTermVolumeColumn column) {
		m_column = column;
	}

	@Override
	public String format(RowData row) {
		return formatAs(row, null);
	}

	@Override
	public String formatAs(RowData row, VolumeFormatType type) {
		MarketDataRecord record = m_column.findRecord(row, m_column.getMarketDataUnit(), null);
		return record == null ? null : m_column.formatVolume(record, type, null);
	}
}
