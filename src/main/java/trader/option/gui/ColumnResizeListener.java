package trader.option.gui;

import javax.swing.table.TableColumn;

/**
 * A table that follows the resizing of its columns from the header: it hears each drag step and
 * the final width of the resized column.
 */
public interface ColumnResizeListener {

	/** A column of the table is being resized by a drag on its header. */
	void mouseDragged();

	/** The drag ended; the column has its new width. */
	void widthChanged(TableColumn column);
}
