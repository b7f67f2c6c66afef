package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The look of a selection button: a rounded field in the button's background colour, darker while
 * pressed and lighter under the mouse, on the background of the panel that holds it.
 */
class AbstractFilterTreeUI$SelectionButtonUI extends BasicButtonUI {
    /** The component whose background shows around the rounded field; the button's parent when null. */
    final Component container;

    AbstractFilterTreeUI$SelectionButtonUI(Component owner, Component container) {
        this.container = container;
    }

    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setRolloverEnabled(true);
        b.setBorderPainted(false);
        b.setContentAreaFilled(false);
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AbstractButton button = (AbstractButton) c;
        Component back = container != null ? container : c.getParent();
        if (back != null && back.isOpaque()) {
            g.setColor(back.getBackground());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        ButtonModel model = button.getModel();
        Color color = c.getBackground();
        if (model.isPressed()) {
            color = color.darker();
        } else if (model.isRollover()) {
            color = color.brighter();
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(c.isEnabled() ? color : Color.gray);
        g2.fillRoundRect(0, 0, c.getWidth() - 1, c.getHeight() - 1, 8, 8);
        g2.dispose();
        paint(g, c);
    }
}
