package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The panel of a window tab, in the colors of a scheme. Components registered with a font style
 * take the panel's font in that style whenever the panel's font changes.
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
        FINE_PRINT(-2, Font.PLAIN);

        private final int m_sizeDelta;
        private final int m_style;

        private FontAdjStyle(int sizeDelta, int style)
        {
            m_sizeDelta = sizeDelta;
            m_style = style;
        }

        Font adjust(Font base)
        {
            return base.deriveFont(m_style, Math.max(1f, base.getSize2D() + m_sizeDelta));
        }
    }

    private final Object m_wintab;
    private final Map<JComponent, FontAdjStyle> m_adjusted = new LinkedHashMap<JComponent, FontAdjStyle>();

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

    public void registerFontAdjust(JComponent component, FontAdjStyle style)
    {
        m_adjusted.put(component, style);
        if (getFont() != null)
            component.setFont(style.adjust(getFont()));
    }

    @Override
    public void setFont(Font font)
    {
        super.setFont(font);
        if (m_adjusted == null || font == null)
            return;
        for (Map.Entry<JComponent, FontAdjStyle> e : m_adjusted.entrySet())
            e.getKey().setFont(e.getValue().adjust(font));
    }

    /**
     * Releases the panel: the registered components are forgotten.
     */
    public void destroy()
    {
        m_adjusted.clear();
        removeAll();
    }
}
