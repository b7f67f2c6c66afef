package veldaren.wintab.grid;

import java.awt.Window;

/**
 * The grid of the window tabs of the application.
 */
public class WintabGrid
{
    /**
     * Lays out and draws again every window that is showing.
     */
    public void refresh()
    {
        for (Window window : Window.getWindows())
        {
            if (window.isShowing())
            {
                window.validate();
                window.repaint();
            }
        }
    }
}
