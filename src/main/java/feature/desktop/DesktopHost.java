package feature.desktop;

import java.util.Collection;

import belvalio.WindowConfiguration;

/**
 * A window that holds a desktop: its tabs and the frames in them. The main window, detached
 * and secondary desktops, and the labs' desktops are desktop hosts.
 */
public interface DesktopHost {

    DesktopType getDesktopType();

    boolean isMainWindow();

    boolean isDetached();

    boolean isSecondary();

    boolean isMultiTab();

    boolean isDark();

    boolean isTabbingAllowed();

    boolean isTabDragEnabled();

    boolean supportsTabDrag();

    boolean showsTabBar();

    boolean isWatermarkEnabled();

    /**
     * True when the desktop handles the events of its windows itself.
     */
    boolean hasEventHandler();

    /**
     * True when the desktop's windows take part in no events.
     */
    boolean ignoresEvents();

    /**
     * The prefix of the names of this desktop's tabs.
     */
    String getNamePrefix();

    Collection<String> getTabTitles();

    /**
     * The configuration of the window that owns the desktop.
     */
    WindowConfiguration getOwnerConfiguration();

    void refreshTitle();

    void onSelectedTabChanged();

    void onTabsRestored();

    void setOpen(boolean open);

    void close(boolean confirm);
}
