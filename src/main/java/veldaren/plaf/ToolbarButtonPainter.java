package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Paints the pressed or selected look of tool bar buttons.
 */
public final class ToolbarButtonPainter
{
    private ToolbarButtonPainter()
    {
    }

    /**
     * Darkens a button that is pressed or selected.
     */
    public static void paint(Graphics g, JComponent c)
    {
        if (!(c instanceof AbstractButton))
            return;
        AbstractButton b = (AbstractButton) c;
        if (!b.getModel().isPressed() && !b.isSelected())
            return;
        Color shade = UIManager.getColor("ToolBarButton.darkest");
        g.setColor(shade != null ? new Color(shade.getRed(), shade.getGreen(), shade.getBlue(), 80) : new Color(0, 0, 0, 60));
        g.fillRect(1, 1, c.getWidth() - 2, c.getHeight() - 2);
    }
}
