package veldaren.wintab;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The color scheme of a window tab.
 */
public enum WintabColorSchemaStyle
{
    /** The colors of the look and feel. */
    DEFAULT(null),
    /** White on black. */
    IBIS_BLACK(Color.BLACK),
    /** No background of its own: the tab shows what lies behind it. */
    TRANSPARENT(new Color(0, 0, 0, 0));

    private final Color m_background;

    private WintabColorSchemaStyle(Color background)
    {
        m_background = background;
    }

    /**
     * Returns the background of the scheme; for the default scheme that of panels in the look and
     * feel.
     */
    public Color background()
    {
        return m_background != null ? m_background : UIManager.getColor("Panel.background");
    }
}
