package jclient;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import jclient.selectmenu.MenuFilter;

/**
 * The main window's menus as a column of buttons, one for each menu of the owner's menu bar
 * whose group the filter accepts; a button opens its menu. Once active, the panel sits in the
 * side panel of the main frame.
 */
public class MenuPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final Frame m_owner;
    private MenuFilter m_filter = MenuFilter.ACCEPT_ALL;
    private boolean m_active;

    public MenuPanel(Frame owner) {
        m_owner = owner;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void setFilter(MenuFilter filter) {
        m_filter = filter != null ? filter : MenuFilter.ACCEPT_ALL;
        if (m_active) {
            rebuild();
        }
    }

    public boolean isActive() {
        return m_active;
    }

    /** An active panel shows the owner's menus again and takes its place in the main frame. */
    public void setActive(boolean active) {
        m_active = active;
        if (active) {
            rebuild();
            if (m_owner instanceof MainFrame) {
                ((MainFrame) m_owner).setPanelContent(this);
            }
        }
        setVisible(active);
    }

    private void rebuild() {
        removeAll();
        JMenuBar bar = m_owner instanceof JFrame ? ((JFrame) m_owner).getJMenuBar() : null;
        if (bar != null) {
            for (int i = 0; i < bar.getMenuCount(); i++) {
                final JMenu menu = bar.getMenu(i);
                if (menu != null && m_filter.acceptsGroup(menu.getText())) {
                    final JButton button = new JButton(menu.getText());
                    button.setAlignmentX(Component.LEFT_ALIGNMENT);
                    button.addActionListener((ActionEvent e) -> menu.getPopupMenu().show(button, button.getWidth(), 0));
                    add(button);
                }
            }
        }
        revalidate();
        repaint();
    }
}
