package jtoolbar;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A toolbar button that opens a menu of entries.
 */
public abstract class ToolbarAction extends OverflowControl {
    private static final long serialVersionUID = 1L;

    private final JButton m_button;
    private final String m_description;

    /**
     * @param icon the button's icon, or null
     * @param pressedIcon the icon while the menu is open, or null
     * @param items the entries of the menu
     */
    protected ToolbarAction(Icon icon, Icon pressedIcon, String description, ToolbarEntry[] items) {
        super(new BorderLayout(), items);
        m_description = description;
        m_button = icon == null ? new JButton(description) : new JButton(icon);
        m_button.setPressedIcon(pressedIcon);
        m_button.setToolTipText(description);
        m_button.addActionListener(e -> showMenu());
        add(m_button, BorderLayout.CENTER);
    }

    public JButton getButton() {
        return m_button;
    }

    public String getDescription() {
        return m_description;
    }

    /** True when the toolbar draws in the client's own style. */
    public boolean isStyled() {
        return false;
    }

    /** Releases what the button holds. */
    public abstract void destroy();

    private void showMenu() {
        JPopupMenu menu = new JPopupMenu();
        for (ToolbarEntry entry : getEntries()) {
            JComponent c = entry.createComponent(null, false);
            if (c != null) {
                menu.add(c);
            }
        }
        menu.show(m_button, 0, m_button.getHeight());
    }
}
