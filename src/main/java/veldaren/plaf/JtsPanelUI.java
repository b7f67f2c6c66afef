package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * The panel UI of the application: an opaque panel is filled with its background even when the
 * background is translucent.
 */
public class JtsPanelUI extends BasicPanelUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new JtsPanelUI();
    }

    @Override
    public void update(Graphics g, JComponent c)
    {
        if (c.isOpaque()) {
            g.setColor(c.getBackground());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        paint(g, c);
    }
}
