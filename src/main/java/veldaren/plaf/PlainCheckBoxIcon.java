package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * The plain box of a check box, with a tick while it is selected; its size follows the check box
 * UI.
 */
public class PlainCheckBoxIcon implements Icon
{
    private final FontTypeAwareCheckBoxUI m_ui;

    public PlainCheckBoxIcon(FontTypeAwareCheckBoxUI ui)
    {
        m_ui = ui;
    }

    private int size()
    {
        return Math.max(6, m_ui.getIconSpace() - m_ui.getIconGap());
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        int s = size();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(c.isEnabled() ? c.getForeground() : java.awt.Color.GRAY);
        g2.drawRect(x, y, s - 1, s - 1);
        if (c instanceof AbstractButton && ((AbstractButton) c).isSelected()) {
            int m = s / 4;
            g2.drawLine(x + m, y + s / 2, x + s / 2 - 1, y + s - m - 1);
            g2.drawLine(x + s / 2 - 1, y + s - m - 1, x + s - m - 1, y + m);
        }
        g2.dispose();
    }

    @Override
    public int getIconWidth()
    {
        return size();
    }

    @Override
    public int getIconHeight()
    {
        return size();
    }
}
