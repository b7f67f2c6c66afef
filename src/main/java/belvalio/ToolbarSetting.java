package belvalio;

import jtoolbar.ToolbarItemList;

/**
 * The settings of a toolbar: whether it shows, floats or is anchored, and the items it holds.
 * Each toolbar fills its own items and defaults.
 */
public abstract class ToolbarSetting {

    private boolean m_visible;
    private boolean m_floating;
    private boolean m_anchored;
    private final ToolbarItemList m_items = new ToolbarItemList();

    /** Puts the flags back to the toolbar's defaults. */
    public abstract void resetToDefaults();

    /** Fills the item list with the toolbar's items. */
    public abstract void populateToolbar();

    /** Adapts the settings to the application's mode. */
    public abstract void updateForMode();

    public void setVisible(boolean visible) {
        m_visible = visible;
    }

    public void setFloating(boolean floating) {
        m_floating = floating;
    }

    public void setAnchored(boolean anchored) {
        m_anchored = anchored;
    }

    public ToolbarItemList getItems() {
        return m_items;
    }
}
