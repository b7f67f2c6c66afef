package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The line styles of titled borders.
 */
public enum BorderStyle
{
    /** The line in the color of the look and feel's titled borders. */
    DEFAULT("TitledBorder.titleColor"),
    /** The line in the color of separators. */
    STANDARD("Separator.foreground");

    private final String m_colorKey;

    private BorderStyle(String colorKey)
    {
        m_colorKey = colorKey;
    }

    public Color getLineColor()
    {
        Color c = UIManager.getColor(m_colorKey);
        return c != null ? c : Color.GRAY;
    }
}
