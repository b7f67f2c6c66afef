package feature.tabs;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The look of a desktop's tab bar and its buttons: they paint their background only when they
 * are opaque, so the bar's own background shows through.
 */
public class TabBarUI extends ComponentUI {
    @Override
    public void update(Graphics g, JComponent c) {
        if (c.isOpaque()) {
            g.setColor(c.getBackground());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        paint(g, c);
    }
}
