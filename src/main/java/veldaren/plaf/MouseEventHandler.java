package veldaren.plaf;

import java.awt.event.MouseEvent;

/**
 * A component that handles the mouse events handed to it by its container.
 */
public interface MouseEventHandler
{
    void onMouseEvent(MouseEvent event);
}
