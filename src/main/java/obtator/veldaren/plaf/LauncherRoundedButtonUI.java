package obtator.veldaren.plaf;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * A button look that, for a rounded button, fills a rounded background while the mouse is over it
 * or it is pressed.
 */
public class LauncherRoundedButtonUI extends BasicButtonUI {
    private static final String ROUNDED_KEY = "LauncherRoundedButtonUI.rounded";

    public static ButtonUI createUI(AbstractButton button) {
        return new LauncherRoundedButtonUI();
    }

    public static void setRounded(AbstractButton button, boolean rounded) {
        button.putClientProperty(ROUNDED_KEY, Boolean.valueOf(rounded));
        button.repaint();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        AbstractButton button = (AbstractButton) c;
        ButtonModel model = button.getModel();
        if (Boolean.TRUE.equals(button.getClientProperty(ROUNDED_KEY)) && (model.isRollover() || model.isPressed())) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(model.isPressed() ? button.getBackground().darker() : button.getBackground());
            int arc = Math.min(c.getWidth(), c.getHeight());
            g2.fillRoundRect(0, 0, c.getWidth(), c.getHeight(), arc, arc);
            g2.dispose();
        }
        super.paint(g, c);
    }
}
