package veldaren.sidecar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * Paints the root pane of a sidecar window: its background within the rounded outline, and its
 * border.
 */
public class SidecarRootPaneUI extends BasicRootPaneUI
{
    private final SidecarWindow m_sidecar;

    public SidecarRootPaneUI(SidecarWindow sidecar)
    {
        m_sidecar = sidecar;
    }

    protected Color getBackgroundColor()
    {
        return m_sidecar.getSidecarBackground();
    }

    @Override
    public void update(Graphics g, JComponent c)
    {
        paint(g, c);
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int arc = c instanceof SidecarRootPane ? ((SidecarRootPane) c).getCornerRadius() * 2 : 0;
        Color background = getBackgroundColor();
        if (background != null)
        {
            g2.setColor(background);
            g2.fillRoundRect(0, 0, c.getWidth(), c.getHeight(), arc, arc);
        }
        int thickness = m_sidecar.getBorderThickness();
        Color border = m_sidecar.getBorderColor();
        if (thickness > 0 && border != null)
        {
            g2.setColor(border);
            for (int i = 0; i < thickness; i++)
                g2.drawRoundRect(i, i, c.getWidth() - 1 - 2 * i, c.getHeight() - 1 - 2 * i, arc, arc);
        }
        g2.dispose();
    }
}
