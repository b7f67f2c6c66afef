package feature.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * Opens a popup menu of items on a component when the user clicks it; the renderer of the menu's
 * key gives the items their looks first.
 */
public abstract class MenuBuilder implements UiHandler {
    private final JComponent m_target;
    private final MenuKey m_key;
    private final JComponent[] m_items;
    private final MouseListener m_listener = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
            show(e.getX(), e.getY());
        }
    };

    protected MenuBuilder(JComponent target, MenuKey key, JComponent[] items) {
        m_target = target;
        m_key = key;
        m_items = items;
    }

    protected abstract MenuRenderer rendererFor(MenuKey key);

    @Override
    public void install() {
        m_target.addMouseListener(m_listener);
    }

    @Override
    public void uninstall() {
        m_target.removeMouseListener(m_listener);
    }

    private void show(int x, int y) {
        JPopupMenu menu = new JPopupMenu();
        MenuRenderer renderer = rendererFor(m_key);
        for (JComponent item : m_items) {
            if (item == m_target) {
                continue;
            }
            if (renderer != null) {
                renderer.render(item);
            }
            menu.add(item);
        }
        if (menu.getComponentCount() > 0) {
            menu.show(m_target, x, y);
        }
    }
}
