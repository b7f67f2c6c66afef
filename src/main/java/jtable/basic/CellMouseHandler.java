package jtable.basic;

import java.awt.event.MouseEvent;

/**
 * A column that handles mouse events on its cells.
 */
public interface CellMouseHandler {

	/** Handles a mouse event on a cell; updated tells whether the row changed before. */
	void handleMouse(BasicTablePanel panel, boolean updated, Object row, MouseEvent event);

	/** Whether the column handles events of the row. */
	boolean handleEvent(Object row);

	/** Whether the column handles the mouse event on the row. */
	boolean handleMouseEvent(Object row, MouseEvent event);
}
