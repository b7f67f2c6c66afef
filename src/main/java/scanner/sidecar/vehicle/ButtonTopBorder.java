/*
 * Empty border with a 4-pixel top and 3-pixel right inset that fills the top inset with the accent
 * colour. The strip spans the button's width and sits at the button's horizontal position inside
 * the bordered component.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class ButtonTopBorder extends EmptyBorder {
    private JButton button;

    public ButtonTopBorder(JButton button) {
        super(4, 0, 0, 3);
        this.button = button;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        super.paintBorder(c, g, x, y, width, height);

        Graphics2D g2d = (Graphics2D) g;
        // The button's bounds are in its parent's coordinates, so they are converted into c's
        // coordinates to get the strip's x.
        Rectangle bounds = SwingUtilities.convertRectangle(button.getParent(), button.getBounds(), c);
        g2d.setColor(jutils.IconKind.BORDER_ACCENT);
        g2d.fillRect(bounds.getBounds().x, 0, button.getWidth(), getBorderInsets().top);
    }

}
