package veldaren.plaf;

import javax.swing.plaf.basic.BasicTextPaneUI;

/**
 * The text pane UI of the application: the text pane keeps the colors it was given.
 */
public class JtsTextPaneUI extends BasicTextPaneUI
{
    @Override
    protected void installDefaults()
    {
        java.awt.Color bg = getComponent().getBackground();
        java.awt.Color fg = getComponent().getForeground();
        super.installDefaults();
        if (bg != null && !(bg instanceof javax.swing.plaf.UIResource))
            getComponent().setBackground(bg);
        if (fg != null && !(fg instanceof javax.swing.plaf.UIResource))
            getComponent().setForeground(fg);
    }
}
