package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The UI of a blade button: flat, with a light shade while it is highlighted.
 */
public class BladeButtonUI extends BasicButtonUI
{
    @Override
    protected void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);
        b.setContentAreaFilled(false);
        b.setBorderPainted(false);
        b.setFocusPainted(false);
        b.setRolloverEnabled(true);
    }

    /**
     * Returns true while the mouse is over the button or presses it.
     */
    protected boolean isHighlighted(JComponent c)
    {
        AbstractButton b = (AbstractButton) c;
        return b.getModel().isRollover() || b.getModel().isPressed();
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        if (isHighlighted(c)) {
            g.setColor(new java.awt.Color(255, 255, 255, 40));
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        super.paint(g, c);
    }
}
