package jcolumn;

/**
 * A layout kind given by its column ids and their widths.
 */
public class ColumnSet extends BaseColumnStyle {
	private final int[] m_widths;

	public ColumnSet(String name, int[] ids, int[] widths) {
		this(name, ids, widths, false);
	}

	public ColumnSet(String name, int[] ids, int[] widths, boolean wide) {
		super(name, ids, null, wide);
		m_widths = widths != null ? widths : new int[0];
	}

	/** Gives each column the width at its position. */
	@Override
	protected void configureLayout(Layout layout) {
		int[] ids = columnIds();
		for (int i = 0; i < ids.length && i < m_widths.length; i++) {
			Column column = layout.getColumn(ids[i]);
			if (column != null) {
				column.setWidth(m_widths[i]);
			}
		}
	}
}
