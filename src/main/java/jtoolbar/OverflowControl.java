package jtoolbar;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The control at the end of a toolbar that offers, in a menu, the entries that do not fit.
 */
public abstract class OverflowControl extends JPanel {
    private static final long serialVersionUID = 1L;

    private ToolbarEntry[] m_entries;
    private boolean m_initialized;

    protected OverflowControl(LayoutManager layout, ToolbarEntry[] entries) {
        super(layout);
        m_entries = entries == null ? new ToolbarEntry[0] : entries.clone();
    }

    /** The entries of the menu. */
    protected ToolbarEntry[] getEntries() {
        return m_entries.clone();
    }

    public void setEntries(MenuEntry[] entries) {
        m_entries = entries == null ? new ToolbarEntry[0] : entries.clone();
    }

    /** True once the toolbar has been laid out with this control. */
    public boolean isInitialized() {
        return m_initialized;
    }

    public void setInitialized(boolean initialized) {
        m_initialized = initialized;
    }
}
