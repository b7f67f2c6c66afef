package veldaren;

import java.awt.Window;

/**
 * Helpers for windows.
 */
public final class WindowUtils
{
    private WindowUtils()
    {
    }

    /**
     * Keeps the window over the other windows, or lets it go behind them again.
     */
    public static void setOnTop(Window window, boolean onTop)
    {
        if (window.isAlwaysOnTopSupported())
            window.setAlwaysOnTop(onTop);
        if (onTop)
            window.toFront();
    }
}
