package veldaren;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The UI of a primary button: a rounded fill in the button's background, darker while pressed.
 * The client property BUTTON_ARC_LENGTH gives the arc of the corners.
 */
public class ButtonWithSubMenu$PrimaryButtonUI extends BasicButtonUI
{
    @Override
    public void paint(Graphics g, JComponent c)
    {
        AbstractButton b = (AbstractButton) c;
        Object arcProperty = c.getClientProperty("BUTTON_ARC_LENGTH");
        int arc = arcProperty instanceof Integer ? (Integer) arcProperty : 6;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(b.getModel().isPressed() ? c.getBackground().darker() : c.getBackground());
        g2.fillRoundRect(0, 0, c.getWidth(), c.getHeight(), arc, arc);
        g2.dispose();
        super.paint(g, c);
    }
}
