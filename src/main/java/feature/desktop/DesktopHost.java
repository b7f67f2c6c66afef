package feature.desktop;

import java.util.Collection;

import feature.event.EventHandler;
import feature.font.FontType;
import feature.tabs.OpenTabHandle;

import jclient.AppContext;
import jclient.ClientFrame;

import belvalio.ExtendedConfiguration;
import belvalio.WindowConfiguration;

/**
 * A window that holds a desktop: its tabs and the frames in them. The main window, detached
 * and secondary desktops, and the labs' desktops are desktop hosts.
 */
public interface DesktopHost extends DesktopBase {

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
     * The handler of the events of the desktop's windows, while it has one.
     */
    EventHandler getEventHandler();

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

    /**
     * The window of the desktop.
     */
    ClientFrame getFrame();

    /**
     * The tabs of the desktop.
     */
    DesktopTabHost getTabController();

    /**
     * The frame that shows the desktop's own content, or null when the desktop has none.
     */
    DesktopFrame getMainFrame();

    /**
     * The frame that shows the desktop's own content: the main frame.
     */
    default DesktopFrame getMainWindow() {
        return getMainFrame();
    }

    void refreshTitle();

    void onSelectedTabChanged();

    void onTabsRestored();

    void setOpen(boolean open);

    void close(boolean confirm);

    default DesktopTabHost getTabManager() {
        return getTabController();
    }

    /**
     * The component that shows the desktop's tabs.
     */
    default Object getContent() {
        return getTabController();
    }

    /**
     * The first tab, which carries the window's title.
     */
    default OpenTabHandle getMainTab() {
        return getTabController().getActiveTab();
    }

    /**
     * The tab that is shown; it manages the frames that the user sees.
     */
    default OpenTabHandle getFrameManager() {
        return getTabController().getSelectedTab();
    }

    /**
     * The tab whose desktop pane docked windows are shown in.
     */
    default OpenTabHandle getWorkspace() {
        return getFrameManager();
    }

    default OpenTabHandle createTab(String name, DesktopConfiguration configuration) {
        return new OpenTabHandle(this, name, configuration);
    }

    /**
     * Keeps the desktop of a tab with the tabs of the owner's configuration.
     */
    default void registerConfiguration(DesktopConfiguration configuration) {
        ContainerTabsConfiguration tabs = DesktopConfigUtil.getContainerTabs(getOwnerConfiguration());
        if (tabs != null && !tabs.getDesktops().contains(configuration)) {
            tabs.addDesktop(configuration, false);
        }
    }

    /**
     * The state saved for a window of the desktop under its key, such as the mark that it is
     * shown inside the desktop.
     */
    default ExtendedConfiguration findConfiguration(String key) {
        return getOwnerConfiguration().getExtension(key);
    }

    default FontType getFontType() {
        return FontType.GLOBAL;
    }

    default AppContext getAppServices() {
        return AppContext.getInstance();
    }

    /**
     * Visits the frames of every tab.
     */
    default void visitFrames(FrameVisitor visitor) {
        for (OpenTabHandle tab : getTabController().getAllTabs()) {
            for (DesktopFrame frame : tab.getFrames()) {
                visitor.visit(frame);
            }
        }
    }
}
