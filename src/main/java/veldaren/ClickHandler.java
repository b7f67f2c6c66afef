package veldaren;

import java.awt.event.MouseEvent;

/**
 * Handles a click on a cell or an item. A handler that needs the mouse event takes it; others
 * only hear that there was a click.
 */
public interface ClickHandler
{
    default void onClick(MouseEvent e)
    {
        clicked();
    }

    default void clicked()
    {
    }
}
