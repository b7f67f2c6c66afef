package jcolumn;

import java.text.NumberFormat;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.CellValue;
import jclient.ClientContext;
import jclient.PriceSnapshot;
import jclient.VolumeFormatType;

import jtable.basic.TextRenderer;

/**
 * The day's volume from two sources: the value that the row's model keeps under the column's id
 * (scanner and option selector rows) and, where the model keeps none, the contract's live quote.
 */
public class DoubleSourceVolumeColumn extends TickerColumn {
	private final DoubleSourceVolumeAdapter m_adapter = new DoubleSourceVolumeAdapter(this);
	private final VolumeTextRenderer m_renderer = new VolumeTextRenderer();

	public DoubleSourceVolumeColumn() {
		super(9123);
		setHeaderName("Volume");
	}

	/** The volume of the row as text; null when neither source has one. */
	protected Object getValue(ClientContext row, VolumeFormatType format) {
		CellValue value = m_adapter.resolveValue(Integer.valueOf(getId()), row);
		if (value == CellValue.EMPTY) {
			PriceSnapshot snapshot = getSnapshot(row);
			if (PriceSnapshot.isEmpty(snapshot) || !snapshot.hasVolume()) {
				return null;
			}
			value = new CellValue(snapshot.getVolume());
		}
		return NumberFormat.getIntegerInstance().format(value.getValue());
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		return m_adapter.getValue(row, VolumeFormatType.MK_TYPE_NO_ABBREV);
	}

	@Override
	public TableCellRenderer getRenderer() {
		return m_renderer;
	}

	/** Right-aligned volume text. */
	static class VolumeTextRenderer extends TextRenderer {
		VolumeTextRenderer() {
			super(SwingConstants.RIGHT);
		}
	}
}
