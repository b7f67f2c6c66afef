package trader.common;

import java.awt.event.MouseEvent;

/**
 * Gives the tooltip for the place under the mouse.
 */
public interface ToolTipProvider {
	String getToolTipText(MouseEvent event);
}
