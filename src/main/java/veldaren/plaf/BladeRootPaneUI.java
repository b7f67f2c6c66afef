package veldaren.plaf;

import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * The root pane UI of blade windows, which draw their own border of a fixed width.
 */
public class BladeRootPaneUI extends BasicRootPaneUI
{
    private static final int BORDER_WIDTH = 4;

    public int getBorderWidth()
    {
        return BORDER_WIDTH;
    }
}
