package jclient.popup;

import java.awt.Font;

import java.util.function.Supplier;

import javax.swing.SwingUtilities;

/**
 * Keeps a ticker popup laid out: a layout asked for while the items change runs once, after the
 * changes, and a finished menu is packed to its items.
 */
public class PopupLayoutHelper implements Supplier<TickerPopupMenu> {
    private final TickerPopupMenu m_menu;
    private boolean m_pending;
    private boolean m_destroyed;

    public PopupLayoutHelper(TickerPopupMenu menu) {
        m_menu = menu;
    }

    @Override
    public TickerPopupMenu get() {
        return m_menu;
    }

    public void scheduleLayout() {
        if (m_pending || m_destroyed) {
            return;
        }
        m_pending = true;
        SwingUtilities.invokeLater(() -> {
            m_pending = false;
            if (!m_destroyed) {
                m_menu.revalidate();
                m_menu.repaint();
            }
        });
    }

    /** Packs a visible menu to the height of its items. */
    public void adjustHeight() {
        if (!m_destroyed && m_menu.isVisible()) {
            m_menu.pack();
        }
    }

    public void notifyFinished() {
        adjustHeight();
    }

    /** The items take the menu's font. */
    public void applyFont(Font font) {
        for (java.awt.Component item : m_menu.getComponents()) {
            item.setFont(font);
        }
        scheduleLayout();
    }

    public void destroy() {
        m_destroyed = true;
    }
}
