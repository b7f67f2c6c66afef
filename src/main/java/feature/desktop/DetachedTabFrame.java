package feature.desktop;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;

import feature.event.EventHandler;
import feature.tabs.DesktopTabContainer;
import feature.tabs.OpenTabHandle;

import jclient.AppContext;
import jclient.ClientFrame;

import belvalio.WindowConfiguration;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.common.tag.Labels;

/**
 * A window of its own that a tab dragged off its desktop opens in. It is a desktop with tabs of
 * its own, saved under the window configuration of its slot.
 */
public class DetachedTabFrame extends ClientFrame implements DesktopHost, DesktopHolder {
    private final DesktopEntry m_entry = new DesktopEntry(this);
    private final DesktopTabContainer m_tabs;
    private final SecondaryWindowSlot m_slot;
    private final boolean m_quiet;

    /**
     * @param quiet whether the desktop keeps from showing messages
     */
    public DetachedTabFrame(AppContext context, Window parent, SecondaryWindowSlot slot, String windowType,
            OpenTabHandle tab, boolean quiet) {
        super(tab.getTitle(), findConfiguration(context, slot, windowType));
        m_slot = slot;
        m_quiet = quiet;
        slot.setFrame(this);
        m_tabs = new DesktopTabContainer(this, tab);
        getContentPane().add(m_tabs);
        WindowConfiguration configuration = getWindowConfiguration();
        setLocation(configuration.getX(), configuration.getY());
        setSize(tab.getComponent().getPreferredSize());
        if (parent != null) {
            setIconImages(parent.getIconImages());
        }
    }

    /**
     * The configuration created for the window type in the slot, or a new one.
     */
    private static WindowConfiguration findConfiguration(AppContext context, SecondaryWindowSlot slot,
            String windowType) {
        String key = slot.getId() + ":" + windowType;
        WindowConfiguration found = null;
        for (WindowConfiguration configuration : context.getSettings().getWindowConfigurations()) {
            if (key.equals(configuration.getKey())) {
                found = configuration;
            }
        }
        return found != null ? found : context.getSettings().getWindowConfigurations().create(windowType, slot.getId());
    }

    @Override
    public DesktopEntry getEntry() {
        return m_entry;
    }

    @Override
    public ClientFrame getDesktopWindow() {
        return this;
    }

    @Override
    public ClientFrame getFrame() {
        return this;
    }

    @Override
    public DesktopTabHost getTabController() {
        return m_tabs;
    }

    @Override
    public Component getController() {
        return m_tabs;
    }

    @Override
    public DesktopHost getConfigurationProvider() {
        return this;
    }

    @Override
    public Rectangle getScreenArea() {
        return getGraphicsConfiguration().getBounds();
    }

    @Override
    public String getContainerName() {
        return getWindowConfiguration().getName();
    }

    @Override
    public boolean isSidecarEnabled() {
        return AppContext.getInstance().getSettings().isModernUi();
    }

    @Override
    public boolean isQuiet() {
        return m_quiet;
    }

    @Override
    public DesktopType getDesktopType() {
        return DesktopType.DETACHED;
    }

    @Override
    public boolean isMainWindow() {
        return false;
    }

    @Override
    public boolean isDetached() {
        return true;
    }

    @Override
    public boolean isSecondary() {
        return true;
    }

    @Override
    public boolean isMultiTab() {
        return true;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public boolean isTabbingAllowed() {
        return true;
    }

    @Override
    public boolean isTabDragEnabled() {
        return true;
    }

    @Override
    public boolean supportsTabDrag() {
        return true;
    }

    @Override
    public boolean showsTabBar() {
        return true;
    }

    @Override
    public boolean isWatermarkEnabled() {
        return false;
    }

    /**
     * The dialog's windows take part in the events of their groups.
     */
    @Override
    public boolean hasEventHandler() {
        return false;
    }

    @Override
    public EventHandler getEventHandler() {
        return null;
    }

    @Override
    public boolean ignoresEvents() {
        return false;
    }

    @Override
    public String getNamePrefix() {
        return getWindowConfiguration().getName();
    }

    @Override
    public Collection<String> getTabTitles() {
        Collection<String> titles = new ArrayList<String>();
        for (OpenTabHandle tab : m_tabs.getAllTabs()) {
            titles.add(tab.getTitle());
        }
        return titles;
    }

    @Override
    public WindowConfiguration getOwnerConfiguration() {
        return getWindowConfiguration();
    }

    /**
     * The dialog shows only its tabs.
     */
    @Override
    public DesktopFrame getMainFrame() {
        return null;
    }

    @Override
    public void refreshTitle() {
        setTitle(m_tabs.getCurrentTabName());
    }

    @Override
    public void onSelectedTabChanged() {
        refreshTitle();
    }

    @Override
    public void onTabsRestored() {
        m_tabs.refreshState();
    }

    /**
     * Shows the dialog, or closes it: its tabs let go of their frames, the desktop service
     * forgets it, and its slot is free again.
     */
    @Override
    public void setOpen(boolean open) {
        if (open) {
            setVisible(true);
            return;
        }
        m_tabs.destroy(false);
        DesktopController.getService().unregister(m_entry);
        DesktopController.getService().removeCallbacks(this);
        m_slot.setActive(false);
        dispose();
    }

    @Override
    public void close(boolean confirm) {
        if (!confirm || ErrorLog.confirm(this, Labels.CONFIRM_CLOSE_TAB.format(new String[] {getTitle()}))) {
            setOpen(false);
        }
    }
}
