package veldaren.plaf;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A warning banner across the top of a panel: centred text on a warning color.
 */
public class BannerLabel extends JLabel
{
    public BannerLabel()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
        setOpaque(true);
        setBackground(new Color(0xc8, 0x8c, 0x00));
        setForeground(Color.BLACK);
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    }
}
