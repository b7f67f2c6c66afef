/*
 * Runnable that scrolls the given scroll pane's viewport so a rectangle, already converted to the
 * view's coordinates by FontSettingsAction, becomes visible.
 */
package feature.font;

import java.awt.Rectangle;

import javax.swing.JScrollPane;

class ScrollToRectTask implements Runnable
{
	
    ScrollToRectTask(FontSettingsAction fontSettingsAction, JScrollPane _rect
            , Rectangle rectangle)
    {
        owner = fontSettingsAction;
        scrollPane = _rect;
        rect = rectangle;
    }

    @Override
    public void run()
    {
        scrollPane.getViewport().scrollRectToVisible(rect);
    }

    final JScrollPane scrollPane;
    final Rectangle rect;
    final FontSettingsAction owner;

}
