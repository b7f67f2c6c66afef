package jtoolbar;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import trader.common.ToolbarHost;

/**
 * The main toolbar of the client, and its standard items.
 */
public class JtsToolbar extends JPanel {
    private static final long serialVersionUID = 1L;

    public static final ToolbarItem HOME = new ToolbarItem("Home");
    public static final ToolbarItem RESEARCH = new ToolbarItem("Research");
    public static final ToolbarItem NEWS = new ToolbarItem("News");
    public static final ToolbarItem ANALYST_ACTIONS = new ToolbarItem("Analyst Actions");
    public static final ToolbarItem MARKET_EVENTS = new ToolbarItem("Market Events");
    public static final ToolbarItem FEATURED = new ToolbarItem("Featured");
    public static final ToolbarItem ACTIVITY_ITEM = new ToolbarItem("Activity");

    private final boolean m_styled;
    private AbstractButton m_actionButton;

    /** @param styled true for a toolbar drawn in the client's own style rather than the look and feel's */
    public JtsToolbar(boolean styled) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        m_styled = styled;
    }

    public boolean isStyled() {
        return m_styled;
    }

    /** Shows the button as the toolbar's action button, in place of the one before; null shows none. */
    public void setActionButton(AbstractButton button) {
        if (m_actionButton != null) {
            remove(m_actionButton);
        }
        m_actionButton = button;
        if (button != null) {
            add(button);
        }
        refresh();
    }

    /** Lays out and repaints the toolbar after its items changed. */
    public void refresh() {
        revalidate();
        repaint();
    }

    /** The item on this toolbar, or null when it is not on it. */
    public ToolbarItem findItem(ToolbarItem item) {
        for (Component c : getComponents()) {
            if (c == item) {
                return item;
            }
        }
        return null;
    }

    /**
     * True when the host is a main toolbar: it follows the changes of its component tree rather
     * than its own size.
     */
    public static boolean tracksHierarchy(ToolbarHost host) {
        Object h = host;
        return h instanceof JtsToolbar;
    }
}
