package veldaren.plaf;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The UI of a button with round corners, filled with its background; darker while pressed,
 * lighter under the mouse.
 */
public class JtsRoundedButtonUI extends BasicButtonUI
{
    private static final int ARC = 8;

    public static ComponentUI createUI(JComponent c)
    {
        return new JtsRoundedButtonUI();
    }

    @Override
    protected void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);
        b.setContentAreaFilled(false);
        b.setBorderPainted(false);
        b.setFocusPainted(false);
        b.setRolloverEnabled(true);
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        AbstractButton b = (AbstractButton) c;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        java.awt.Color bg = c.getBackground();
        if (b.getModel().isPressed())
            bg = bg.darker();
        else if (b.getModel().isRollover())
            bg = bg.brighter();
        g2.setColor(bg);
        g2.fillRoundRect(0, 0, c.getWidth() - 1, c.getHeight() - 1, ARC, ARC);
        g2.dispose();
        super.paint(g, c);
    }
}
