package jclient;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that paints nothing but takes its place: it keeps a label or button at a size.
 */
public class BlankIcon implements Icon {
    private final int m_width;
    private final int m_height;

    public BlankIcon(int width, int height) {
        m_width = width;
        m_height = height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
    }

    @Override
    public int getIconWidth() {
        return m_width;
    }

    @Override
    public int getIconHeight() {
        return m_height;
    }
}
