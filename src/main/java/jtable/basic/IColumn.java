package jtable.basic;

/**
 * A column of a table: rows of type R give cell values of type V.
 */
public interface IColumn<R, V> {

	/**
	 * Whether a cell may keep the frozen (or delayed-frozen) background colour.
	 */
	public enum CellColoringRule {
		FROZEN_BG_ALLOWED, DELAYED_FROZEN_BG_ALLOWED
	}

	/**
	 * Whether a cell showing delayed data is highlighted.
	 */
	public enum CellDelayDataNotifyRule {
		NOTIFY, DO_NOT_NOTIFY
	}

	/** True while the column is shown in its table. */
	boolean shown();

	void setShown(boolean shown);

	/** The text shown in the column header. */
	String getHeaderText();

	/** The value of this column's cell in the given row. */
	V valueOf(R row);

	/**
	 * Styles the component that renders this column's cell of the row; a column that does not
	 * style its cells leaves the component as the renderer made it.
	 */
	default void configureRenderer(ClientTableModel model, Object row, java.awt.Component component, boolean selected, boolean focus) {
	}
}
