package veldaren.plaf;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel that shows one display component, such as a selector with its rows. Its owner
 * refreshes its fonts and destroys it.
 */
public class ComboPanel extends JPanel
{
    private Component m_display;

    public ComboPanel()
    {
        super(new BorderLayout());
    }

    /**
     * Shows the component in the panel, in place of the one before.
     */
    protected void setDisplayComponent(Component display)
    {
        if (m_display != null)
            remove(m_display);
        m_display = display;
        if (display != null)
            add(display, BorderLayout.CENTER);
        revalidate();
    }

    public Component getDisplayComponent()
    {
        return m_display;
    }

    /**
     * Gives the display component the panel's font again.
     */
    public void refreshFonts()
    {
        if (m_display != null)
            m_display.setFont(getFont());
        revalidate();
        repaint();
    }

    /**
     * Releases the panel: it shows nothing any more.
     */
    public void destroy()
    {
        setDisplayComponent(null);
    }
}
