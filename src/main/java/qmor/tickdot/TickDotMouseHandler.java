/*
 * Decides which columns carry tick dots, which mouse buttons act on them, and where a dot lies
 * under a mouse event.
 */
package qmor.tickdot;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

public interface TickDotMouseHandler {

	boolean isTickColumn(IColumn column);

	boolean isLeftClickEnabled();

	boolean isMiddleClickEnabled();

	boolean isRightClickEnabled();

	Rectangle getTickDotBounds(ClientTableModel model, MouseEvent event, TickDotRenderer renderer);

}
