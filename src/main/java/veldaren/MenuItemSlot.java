package veldaren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * The place of one button on a shared menu line: its position, its size, and whether the mouse
 * highlights it.
 */
class MenuItemSlot
{
    private final AbstractButton m_button;
    private final int m_x;
    private final int m_y;
    private final Dimension m_size;
    private Color m_savedBackground;
    private boolean m_highlighted;

    MenuItemSlot(MenuItemEntry entry, int x)
    {
        m_button = entry.getButton();
        m_x = x;
        m_y = entry.getHeightOffset();
        m_size = m_button.getPreferredSize();
        m_button.setSize(m_size);
    }

    int getWidth()
    {
        return m_size.width;
    }

    int getHeight()
    {
        return m_size.height;
    }

    boolean contains(MouseEvent e)
    {
        return e.getX() >= m_x && e.getX() < m_x + m_size.width && e.getY() >= m_y && e.getY() < m_y + m_size.height;
    }

    static int getX(MenuItemSlot slot)
    {
        return slot.m_x;
    }

    static int getY(MenuItemSlot slot)
    {
        return slot.m_y;
    }

    static AbstractButton getButton(MenuItemSlot slot)
    {
        return slot.m_button;
    }

    /**
     * Clicks the button when it is enabled.
     */
    static void fireAction(MenuItemSlot slot)
    {
        AbstractButton b = slot.m_button;
        if (!b.isEnabled())
            return;
        ActionEvent e = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand());
        for (java.awt.event.ActionListener l : b.getActionListeners())
            l.actionPerformed(e);
    }

    static boolean isHighlighted(MenuItemSlot slot)
    {
        return slot.m_highlighted;
    }

    static void highlight(MenuItemSlot slot, Color color)
    {
        if (!slot.m_highlighted)
            slot.m_savedBackground = slot.m_button.getBackground();
        slot.m_highlighted = true;
        slot.m_button.setBackground(color);
    }

    static void clearHighlight(MenuItemSlot slot)
    {
        if (slot.m_highlighted)
            slot.m_button.setBackground(slot.m_savedBackground);
        slot.m_highlighted = false;
    }
}
