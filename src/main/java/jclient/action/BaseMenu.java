package jclient.action;

import javax.swing.JMenuItem;

import feature.selector.CompositeDestroyable;

import jclient.AppContext;
import jclient.CloseableFrame;

import trader.common.tag.ActionTag;
import trader.tab.TabContext;

import veldaren.MenuGroup;

/**
 * A menu of a frame's menu bar: it builds its items, in sections, and brings them up to date
 * before it shows.
 */
public abstract class BaseMenu extends MenuGroup implements ActionMenuHolder {
    private static final long serialVersionUID = 1L;

    private final CloseableFrame m_frame;

    protected BaseMenu(CloseableFrame frame, ActionTag tag) {
        super(tag);
        m_frame = frame;
    }

    protected static AppContext client() {
        return AppContext.getInstance();
    }

    /** A menu of the menu bar itself rather than a submenu. */
    public boolean isTopLevelMenu() {
        return false;
    }

    /** Builds the items anew; subclasses add theirs after this and end with {@link #finishMenu()}. */
    public void createMenuItems() {
        removeAll();
    }

    /** Ends the building: stray separators go and the menu is enabled when it holds items. */
    protected void finishMenu() {
        complete();
    }

    @Override
    public void addSection(String title) {
        if (getMenuComponentCount() > 0) {
            addSeparator();
        }
        JMenuItem header = new JMenuItem(title);
        header.setEnabled(false);
        add(header);
    }

    public void addSection(ActionTag tag) {
        addSection(tag.getLabel());
    }

    /** Brings the items up to date. */
    public void refreshState() {
        revalidate();
        repaint();
    }

    @Override
    public void refresh() {
        refreshState();
    }

    /** A feature was switched: the menu is brought up to date. */
    public void onFeatureChanged(CompositeDestroyable features) {
        menuManager().scheduleUpdate(this);
    }

    protected MenuManager menuManager() {
        return MenuManager.getInstance();
    }

    /** The frame of the menu bar. */
    public CloseableFrame tabFrame() {
        return m_frame;
    }

    /** The main tab of the frame. */
    public TabContext mainTab() {
        return m_frame.mainTab();
    }
}
