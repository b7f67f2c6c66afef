package obtator.jtable.basic.ui3d;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Paints a header label raised: its background runs from a lighter shade at the top to the
 * background color at the bottom, under the text.
 */
public class HeaderLabelUI extends BasicLabelUI {
    @Override
    public void update(Graphics g, JComponent c) {
        Color background = c.getBackground();
        if (background != null) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setPaint(new GradientPaint(0, 0, background.brighter(), 0, c.getHeight(), background));
            g2.fillRect(0, 0, c.getWidth(), c.getHeight());
            g2.dispose();
        }
        paint(g, c);
    }
}
