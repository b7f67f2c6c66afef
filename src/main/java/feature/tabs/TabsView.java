/*
 * Contract for a window of tabs. It covers the TabbedPanel used as its view, lookup of open tabs
 * and catalog entries, loading and saving configuration, selection, bounds, listener registration
 * and a sidecar manager.
 */
package feature.tabs;

import feature.desktop.DesktopConfiguration;
import feature.desktop.DesktopFrame;
import feature.desktop.DesktopPanelListener;
import feature.desktop.DesktopType;
import feature.desktop.TabChangeListener;

import java.awt.Rectangle;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.util.List;

import belvalio.WindowConfiguration;

import veldaren.plaf.blade.TabBlade;
import veldaren.sidecar.SidecarManager;
import trader.tab.MultiTabFrame;

public interface TabsView {
    boolean isFloating();

    boolean isMaximized();

    boolean isEmpty();

    Rectangle getBounds();

    Rectangle constrainBounds(Rectangle desired);

    void setTitle(String desired);

    void addContainerListener(ContainerListener listener);

    void removeContainerListener(ContainerListener listener);

    void applyConfiguration(DesktopConfiguration source, boolean forceReset);

    void loadConfiguration(WindowConfiguration source);

    /**
     * Calls the visitor with each open tab and its title. TabBoundsCollector, TabLocationSetter
     * and TabStateSaver are the visitors in this package.
     */
    void forEachTab(TabVisitor visitor);

    void setLocked(boolean locked);

    void addTabComponent(DesktopFrame source);

    void setTabModel(MultiTabFrame configuration);

    void setLocation(int x, int y);

    void addPanel(TabChangeListener listener);

    void removePanel(TabChangeListener listener);

    void selectTab(OpenTabHandle desired);

    void revalidateTabs();

    void handleClick(int selected, MouseEvent event);

    void resetLayout();

    void removeTab(String selected);

    void insertTab(String selected, int index);

    void addBladeListener(TabBlade listener);

    void removeBladeListener(TabBlade source);

    void hide();

    void show();

    void detach();

    OpenTabHandle getSelectedTab();

    TabEntry getSelectedEntry();

    TabEntry findEntry(String configuration);

    void saveConfiguration(WindowConfiguration configuration);

    void reloadTabs();

    List<TabEntry> listEntries(boolean enabled);

    OpenTabHandle getActiveTab();

    OpenTabHandle findTabByType(DesktopType desired);

    Rectangle getPreferredBounds();

    boolean isDocked();

    void clearTabs();

    String titleOf(OpenTabHandle source);

    void setBounds(Rectangle bounds);

    void setActive(boolean active);

    /**
     * TabbedPanel.reloadView calls back into reloadTabs on the view it was built with.
     */
    TabbedPanel getTabPanel();

    String resolveName(String configuration);

    /**
     * SidecarHolder in this package implements the returned type and keeps one sidecar at a time.
     */
    SidecarManager getSidecarManager();

    void setCallback(DesktopPanelListener listener);
}
