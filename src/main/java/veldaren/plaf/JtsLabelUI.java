package veldaren.plaf;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The label UI of the application, and the helper that gives labels a width scaled to their
 * font.
 */
public class JtsLabelUI extends BasicLabelUI
{
    /** How many characters wide a scaled label is. */
    public static final int WIDTH_FACTOR = 10;

    /**
     * Fixes the width of the label, keeping its preferred height.
     */
    public static void setScaledWidth(JLabel label, int width)
    {
        label.setPreferredSize(null);
        Dimension d = new Dimension(width, label.getPreferredSize().height);
        label.setPreferredSize(d);
        label.setMinimumSize(d);
    }
}
