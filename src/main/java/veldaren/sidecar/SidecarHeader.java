package veldaren.sidecar;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The header of a sidecar: the title in the middle, other components at its ends, and a line
 * in the accent color along the bottom, drawn thicker while one of its menus shows. The header
 * of a sidecar window also has the button that closes the window.
 */
public class SidecarHeader extends SidecarMenuPanel
{
    private final boolean m_closable;
    private Color m_accentColor;

    public SidecarHeader()
    {
        this(false);
    }

    private SidecarHeader(boolean closable)
    {
        m_closable = closable;
        setLayout(new CenterDefaultBorderLayout(this));
        addContainerListener(new PopupMenuTracker(this));
    }

    /**
     * Creates the header of a sidecar window, in the window's title colors.
     */
    public SidecarHeader(SidecarWindow sidecar)
    {
        this(true);
        setForeground(sidecar.getForegroundColor());
        Color background = sidecar.getTitleBackground();
        if (background != null)
        {
            setBackground(background);
            setOpaque(true);
        }
    }

    public void setAccentColor(Color color)
    {
        m_accentColor = color;
        repaint();
    }

    @Override
    protected void buildContents()
    {
        if (m_closable)
            super.buildContents();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (m_accentColor == null)
            return;
        int thickness = isMenuActive(this) ? 2 : 1;
        g.setColor(m_accentColor);
        g.fillRect(0, getHeight() - thickness, getWidth(), thickness);
    }
}
