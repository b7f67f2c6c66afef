package feature.desktop;

import java.awt.Rectangle;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.util.List;

import feature.tabs.OpenTabHandle;
import feature.tabs.TabEntry;
import feature.tabs.TabVisitor;
import feature.tabs.TabsView;

import belvalio.WindowConfiguration;

import trader.tab.MultiTabFrame;

/**
 * The tabs of a desktop as its host works with them: adding, naming, closing and finding tabs,
 * and the state of the frames in them.
 */
public interface DesktopTabHost extends TabsView {
    void updateTabs();

    String getClosingTitle(String title);

    void renameSelectedTab(String tabName);

    void renameTab(String tabName, int selected);

    void addNewTab();

    void addTab(String title);

    void updateTabFont();

    void showTabMenu(int selected, MouseEvent event);

    String getTabName(OpenTabHandle tab);

    void saveTabCount(WindowConfiguration configuration);

    void setTabsLocation(int tabsLocation, int tabsLayout);

    Rectangle getTabsBounds();

    boolean anyOpenFrames();

    boolean anyPendingChanges();

    void addTabsContainerListener(ContainerListener listener);

    void removeTabsContainerListener(ContainerListener listener);

    void clearMinimized(boolean clear);

    Rectangle computeBounds(Rectangle lastBounds);

    void registerFrame(DesktopFrame frame);

    void addFrame(MultiTabFrame frame);

    TabEntry getEntry(String tabName);

    void primeTabs();

    boolean anyConfigurationChanged();

    void addTabChangeListener(TabChangeListener listener);

    void setTabsBounds(Rectangle bounds);

    void removeTabChangeListener(TabChangeListener listener);

    void setTabsEnabled(boolean enabled);

    OpenTabHandle findTab(DesktopType type);

    void dispatchMouseEvent(MouseEvent event);

    void markRestored();

    void refreshState();

    Rectangle getPlusTabBounds();

    List<OpenTabHandle> getAllTabs();

    /**
     * Selects the tab with the title.
     */
    void selectTab(String title);

    /**
     * Lists only the tabs whose titles contain the text; null or empty lists them all.
     */
    void setFilter(String text);

    default void visitTabs(TabVisitor visitor) {
        forEachTab(visitor);
    }
}
