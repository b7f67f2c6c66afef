package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * The panel of a window tab, in the colors of a scheme, and the styles in which its components
 * take its font.
 */
public class WintabPanel extends JPanel
{
    /**
     * How a registered component's font follows the panel's font.
     */
    public enum FontAdjStyle
    {
        AS_IT(0, Font.PLAIN),
        BOLD(0, Font.BOLD),
        BIGGER_BOLD(2, Font.BOLD),
        SMALLER(-1, Font.PLAIN),
        SMALLER2_BOLD(-2, Font.BOLD),
        FINE_PRINT(-2, Font.PLAIN);

        private final int m_sizeDelta;
        private final int m_style;

        private FontAdjStyle(int sizeDelta, int style)
        {
            m_sizeDelta = sizeDelta;
            m_style = style;
        }

        /** The base font in this style. */
        public Font newFont(Font base)
        {
            return base.deriveFont(m_style, Math.max(1f, base.getSize2D() + m_sizeDelta));
        }
    }

    private final Object m_wintab;

    public WintabPanel(Object wintab, WintabColorSchemaStyle style)
    {
        super(new BorderLayout());
        m_wintab = wintab;
        setBackground(style.background());
    }

    /**
     * The tab that the panel shows.
     */
    public Object getWintab()
    {
        return m_wintab;
    }

    /**
     * Releases the panel: its components are removed.
     */
    public void destroy()
    {
        removeAll();
    }
}
