package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

/**
 * The table header UI of the look and feel. Client properties of the header change its look:
 * the color of the lines between the cells, a flat style without cell backgrounds, and the font.
 */
public class JtsLFTableHeaderUI extends JtsTableHeaderUI
{
    /** The color of the lines between the header cells. */
    public static final String SEPARATOR_COLOR_KEY = "JtsLFTableHeaderUI.separatorColor";
    /** The color of the line under the header. */
    public static final String LINE_COLOR = "JtsLFTableHeaderUI.lineColor";
    /** The color of the border around each cell. */
    public static final String BORDER_COLOR = "JtsLFTableHeaderUI.borderColor";
    /** The color of the grid, when no other line color is set. */
    public static final String GRID_COLOR_KEY = "JtsLFTableHeaderUI.gridColor";
    /** Boolean.TRUE for a flat header: the cells paint no background. */
    public static final String FLAT_STYLE_KEY = "JtsLFTableHeaderUI.flat";
    /** The font of the header cells. */
    public static final String FONT_PROPERTY = "JtsLFTableHeaderUI.font";
    /** Boolean.TRUE for the header of a window tab. */
    public static final String WINTAB_HEADER = "JtsLFTableHeaderUI.wintab";

    private Color color(String key)
    {
        Object v = getHeader().getClientProperty(key);
        return v instanceof Color ? (Color) v : null;
    }

    @Override
    protected Font getHeaderFont()
    {
        Object f = getHeader() == null ? null : getHeader().getClientProperty(FONT_PROPERTY);
        return f instanceof Font ? (Font) f : super.getHeaderFont();
    }

    @Override
    protected boolean isOpaqueCell(Component component)
    {
        return !Boolean.TRUE.equals(getHeader().getClientProperty(FLAT_STYLE_KEY)) && super.isOpaqueCell(component);
    }

    @Override
    public void paintCell(Component component, Graphics g, int x, int y, int w, int h)
    {
        super.paintCell(component, g, x, y, w, h);
        Color border = color(BORDER_COLOR);
        if (border != null) {
            g.setColor(border);
            g.drawRect(x, y, w - 1, h - 1);
        }
        Color separator = color(SEPARATOR_COLOR_KEY);
        if (separator == null)
            separator = color(GRID_COLOR_KEY);
        if (separator != null) {
            g.setColor(separator);
            g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        }
        Color line = color(LINE_COLOR);
        if (line != null) {
            g.setColor(line);
            g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
        }
    }
}
