package feature.desktop;

import java.io.Serializable;

import feature.mainwin.MenubarType;
import feature.mainwin.ToolbarType;

/**
 * A desktop as saved with its tab: its name (also its title), the template it came from, its size,
 * whether it floats in its own dialog, and the toolbar, menu bar and kind of desktop that it
 * shows.
 */
public class DesktopConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    private String m_name;
    private String m_template;
    /** The tab's position; -1 places it after the others. */
    private int m_index = -1;
    private int m_width;
    private int m_height;
    private boolean m_floating;
    private ToolbarType m_toolbarType = ToolbarType.DEFAULT;
    private MenubarType m_menubarType = MenubarType.DEFAULT;
    private DesktopType m_desktopType = DesktopType.DEFAULT;
    /** Set by every change, cleared when the desktop is saved. */
    private transient boolean m_changed;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
        m_changed = true;
    }

    public String getTitle() {
        return m_name;
    }

    public String getTemplate() {
        return m_template;
    }

    public void setTemplate(String template) {
        m_template = template;
        m_changed = true;
    }

    public int getIndex() {
        return m_index;
    }

    public void setWidth(int width) {
        m_width = width;
        m_changed = true;
    }

    public void setHeight(int height) {
        m_height = height;
        m_changed = true;
    }

    /**
     * A floating desktop shows in a dialog of its own.
     */
    public boolean isDialog() {
        return m_floating;
    }

    public void setFloating(boolean floating) {
        m_floating = floating;
        m_changed = true;
    }

    public void setToolbarType(ToolbarType toolbarType) {
        m_toolbarType = toolbarType;
        m_changed = true;
    }

    public void setMenubarType(MenubarType menubarType) {
        m_menubarType = menubarType;
        m_changed = true;
    }

    public void setDesktopType(DesktopType desktopType) {
        m_desktopType = desktopType;
        m_changed = true;
    }

    public DesktopType getDesktopType() {
        return m_desktopType;
    }

    public boolean hasChanges() {
        return m_changed;
    }

    public void clearChanges() {
        m_changed = false;
    }

    public DesktopConfiguration copy() {
        DesktopConfiguration copy = new DesktopConfiguration();
        copy.m_name = m_name;
        copy.m_template = m_template;
        copy.m_index = m_index;
        copy.m_width = m_width;
        copy.m_height = m_height;
        copy.m_floating = m_floating;
        copy.m_toolbarType = m_toolbarType;
        copy.m_menubarType = m_menubarType;
        copy.m_desktopType = m_desktopType;
        copy.m_changed = true;
        return copy;
    }
}
