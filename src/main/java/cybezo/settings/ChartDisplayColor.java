package cybezo.settings;

import java.awt.Color;
import java.io.Serializable;
import java.util.Objects;

/**
 * A chart color with one value for the screen and one for printing. A color may also carry the
 * name of a theme color, which the screen color follows when named colors are used.
 */
public class ChartDisplayColor implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String displayName;
    protected boolean useNamedColor;
    private Color m_screenColor;
    private Color m_printColor;

    protected ChartDisplayColor() {
        this(Color.BLACK, Color.BLACK);
    }

    public ChartDisplayColor(Color screenColor, Color printColor) {
        m_screenColor = screenColor;
        m_printColor = printColor;
    }

    public Color getScreenColor() {
        return m_screenColor;
    }

    public void setScreenColor(Color color) {
        m_screenColor = color;
    }

    /** The color as it is shown on the screen. */
    public Color getColor() {
        return getScreenColor();
    }

    public Color getPrintColor() {
        return m_printColor;
    }

    public void setPrintColor(Color color) {
        m_printColor = color;
    }

    /** The screen color as an HTML color, such as {@code #ffffe1}. */
    public String toHex() {
        Color c = getScreenColor();
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }

    protected boolean colorsEqual(ChartDisplayColor other) {
        return other != null
                && Objects.equals(getScreenColor(), other.getScreenColor())
                && Objects.equals(getPrintColor(), other.getPrintColor());
    }
}
