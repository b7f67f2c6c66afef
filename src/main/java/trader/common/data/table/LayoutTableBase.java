package trader.common.data.table;

import feature.font.FontType;

import jtable.basic.BasicTable;
import jtable.row.RowModel;

/**
 * A table of the rows of a row model, laid out by the model's layout and drawn in the font of
 * its kind.
 */
public class LayoutTableBase extends BasicTable {
	private final FontType m_fontType;

	public LayoutTableBase(RowModel model, FontType fontType) {
		super(model);
		m_fontType = fontType;
	}

	/** The model of the rows that the table shows. */
	public RowModel dataTableModel() {
		return (RowModel) getModel();
	}

	public FontType getFontType() {
		return m_fontType;
	}
}
