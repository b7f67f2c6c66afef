package jtable.basic;

import java.awt.event.MouseEvent;

/**
 * A column whose cells react to clicks: the table hands it the mouse events on its cells that it
 * matches.
 */
public interface ClickableColumn {

	/** Handles a mouse event on the cell of the row; mouseReleased tells a release from a press. */
	void handleMouseEvent(BasicTablePanel tableView, boolean mouseReleased, Object row, MouseEvent mouseEvent);

	/** Whether clicks on the cell of the row are handled at all. */
	boolean isTarget(Object row);

	/** Whether the column handles the mouse event on the cell of the row. */
	boolean matches(Object row, MouseEvent mouseEvent);
}
