package jclient;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icons drawn over each other, each centered in the room of the largest.
 */
public class LayeredIcon implements Icon {
    private final Icon[] m_layers;

    public LayeredIcon(Icon... layers) {
        m_layers = layers.clone();
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        int w = getIconWidth();
        int h = getIconHeight();
        for (Icon icon : m_layers) {
            icon.paintIcon(c, g, x + (w - icon.getIconWidth()) / 2, y + (h - icon.getIconHeight()) / 2);
        }
    }

    @Override
    public int getIconWidth() {
        int w = 0;
        for (Icon icon : m_layers) {
            w = Math.max(w, icon.getIconWidth());
        }
        return w;
    }

    @Override
    public int getIconHeight() {
        int h = 0;
        for (Icon icon : m_layers) {
            h = Math.max(h, icon.getIconHeight());
        }
        return h;
    }
}
