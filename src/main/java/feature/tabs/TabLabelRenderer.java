/*
 * Uses a JLabel as a reusable stamp to paint and measure text outside any component tree.
 */
package feature.tabs;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;

@SuppressWarnings("serial")
public class TabLabelRenderer extends JLabel {
    public void paintText(Graphics g, String s, Rectangle bounds, Font f, Color color) {
        // Translates and clips to the target rectangle so the label paints at its own origin, and
        // disposing the copy leaves the caller's graphics state untouched.
        Graphics g2 = g.create(bounds.x, bounds.y, bounds.width, bounds.height);

        setBounds(0, 0, bounds.width, bounds.height);

        setFont(f);
        setForeground(color);
        setText(s);
        paintComponent(g2);
        g2.dispose();
    }

    public int getTextWidth(String s, Font f) {
        setFont(f);
        setText(s);
        return getPreferredSize().width;
    }
}
