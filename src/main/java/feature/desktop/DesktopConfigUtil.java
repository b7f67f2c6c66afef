package feature.desktop;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Collection;

import javax.swing.SwingUtilities;

import feature.desktop.sidecar.SidecarSpec;
import feature.group.GroupedWindow;
import feature.tabs.OpenTabHandle;
import feature.tabs.TabEntry;

import jclient.AppContext;

import belvalio.ExtendedConfiguration;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettings;
import belvalio.desktoptab.DesktopTabConfiguration;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.tab.MultiTabFrame;
import trader.workspace.Workspace;
import trader.workspace.WorkspaceException;
import trader.workspace.predefined.bundle.TemplateBundle;

/**
 * Finds the open desktops, keeps the tabs of a container window in its window configuration and
 * makes the names of tabs.
 */
public final class DesktopConfigUtil {
    /** The key of a window configuration's ContainerTabsConfiguration. */
    private static final String CONTAINER_TABS_KEY = "DESK_CONTAINER_TABS";

    private DesktopConfigUtil() {
    }

    /**
     * The open desktop of the type, or null when none is open.
     */
    public static DesktopHost findDesktop(DesktopType type) {
        for (Window window : Window.getWindows()) {
            if (window instanceof DesktopHost && window.isDisplayable()
                    && ((DesktopHost) window).getDesktopType() == type) {
                return (DesktopHost) window;
            }
        }
        return null;
    }

    /**
     * The desktop that the component is, or lies in; null when it lies in none.
     */
    public static DesktopHost findHost(Component component) {
        if (component instanceof DesktopHost) {
            return (DesktopHost) component;
        }
        return (DesktopHost) SwingUtilities.getAncestorOfClass(DesktopHost.class, component);
    }

    /**
     * The title itself when no tab has it yet, else the title with the first free number, for
     * example "Orders 2" when "Orders" is taken.
     */
    public static String makeUniqueTitle(String title, Collection<String> titles) {
        String unique = title;
        for (int i = 2; titles.contains(unique); i++) {
            unique = title + " " + i;
        }
        return unique;
    }

    /**
     * Whether the user can see the window: it is showing and not minimized.
     */
    public static boolean hasObservers(GroupedWindow window) {
        if (!(window instanceof Window) || !((Window) window).isShowing()) {
            return false;
        }
        return !(window instanceof Frame) || (((Frame) window).getExtendedState() & Frame.ICONIFIED) == 0;
    }

    /**
     * The tabs stored with the window configuration, or null for a window that holds no tabs.
     */
    public static ContainerTabsConfiguration getContainerTabs(WindowConfiguration configuration) {
        ExtendedConfiguration tabs = configuration == null ? null : configuration.getExtension(CONTAINER_TABS_KEY);
        return tabs instanceof ContainerTabsConfiguration ? (ContainerTabsConfiguration) tabs : null;
    }

    /**
     * Makes the desktop the main tab of the window, creating the window's tabs when it has none.
     */
    public static void attach(WindowConfiguration configuration, DesktopConfiguration desktop) {
        ContainerTabsConfiguration tabs = getContainerTabs(configuration);
        if (tabs == null) {
            tabs = new ContainerTabsConfiguration();
            configuration.setExtension(CONTAINER_TABS_KEY, tabs);
        }
        tabs.addDesktop(desktop, true);
    }

    /**
     * Every tab can be closed but the main window's own desktop.
     */
    /** Whether the window follows its group: it is in a linked group and on the desktop. */
    public static boolean isGroupEnabled(feature.group.GroupWindow window) {
        return WindowGroup.isLinked(window.getGroup()) && !window.isDetached();
    }

    public static boolean isClosable(DesktopConfiguration configuration) {
        return configuration != null && configuration.getDesktopType() != DesktopType.MAIN_WINDOW;
    }

    /**
     * A tab of which only one may exist cannot be copied.
     */
    public static boolean isCopyable(DesktopConfiguration configuration) {
        return configuration != null && configuration.getDesktopType() != DesktopType.SINGLE;
    }

    /**
     * The labs' desktops open in windows of their own, never as tabs.
     */
    public static boolean isSupported(DesktopConfiguration configuration) {
        return configuration != null && configuration.getDesktopType() != DesktopType.BENCHMARKER
                && configuration.getDesktopType() != DesktopType.BENCHMARKER_SIDECAR;
    }

    /**
     * The name proposed for a copy of a tab: the desktop's prefix before the tab's title.
     */
    public static String makeCopyName(String title, String prefix) {
        return ErrorLog.isEmpty(prefix) ? title : prefix + " " + title;
    }

    /**
     * Makes the windows settings of a template ready to be opened.
     */
    public static void prepareSettings(WindowsSettings settings) throws WorkspaceException {
        if (settings == null) {
            throw new WorkspaceException("The template has no windows settings");
        }
        settings.restore();
    }

    /**
     * Opens a new tab with the desktop and windows of the tab configuration; a null title keeps
     * the configuration's name.
     */
    public static void openTab(DesktopHost desktop, String title, String template, DesktopTabConfiguration tab,
            boolean select) {
        DesktopConfiguration configuration = tab.getDesktopConfiguration().copy();
        if (title != null) {
            configuration.setName(title);
        }
        configuration.setTemplate(template);
        desktop.getTabController().applyConfiguration(configuration, select);
        applyTabConfiguration(desktop, configuration.getName(), template, tab, select);
    }

    /**
     * Gives the tab with the title the template and the windows of the tab configuration: the
     * open windows among them are shown in the tab, and all of them are kept with the settings.
     */
    public static void applyTabConfiguration(DesktopHost desktop, String title, String template,
            DesktopTabConfiguration tab, boolean select) {
        OpenTabHandle target = null;
        for (OpenTabHandle handle : desktop.getTabController().getAllTabs()) {
            if (ErrorLog.areEqual(title, handle.getTitle())) {
                target = handle;
            }
        }
        if (target == null) {
            return;
        }
        target.getConfiguration().setTemplate(template);
        WindowsSettings windows = tab.getWindowsSettings();
        if (windows != null) {
            for (WindowConfiguration configuration : windows.getWindows()) {
                AppContext.getInstance().getSettings().getWindowConfigurations().add(configuration);
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof MultiTabFrame
                            && ((MultiTabFrame) frame).getWindowConfiguration() == configuration) {
                        target.addFrame((MultiTabFrame) frame);
                    }
                }
            }
        }
        if (select) {
            desktop.getTabController().selectTab(target);
        }
    }

    /**
     * The open tab of the type in any desktop, or null.
     */
    public static OpenTabHandle findOpenTab(DesktopType type) {
        for (Window window : Window.getWindows()) {
            if (window instanceof DesktopHost && window.isDisplayable()) {
                OpenTabHandle tab = ((DesktopHost) window).getTabController().findTab(type);
                if (tab != null) {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * After a tab of the main window closed, the workspace shows the change.
     */
    public static void onTabClosed(Workspace workspace) {
        workspace.refresh();
    }

    /**
     * A template bundle can be offered when it holds windows settings.
     */
    public static boolean isBundleEnabled(TemplateBundle bundle) {
        return bundle != null && bundle.getWindowsSettings() != null;
    }

    /**
     * Opens the template as a tab of the main window.
     */
    public static void applyTemplate(TemplateBundle bundle) {
        DesktopHost host = findDesktop(DesktopType.MAIN_WINDOW);
        if (host != null) {
            AppContext.getInstance().getFeatures().getTabManager().openPredefined(host,
                    new TabEntry(bundle.getName(), bundle.getTitle(), true, bundle.getUrl()), bundle);
        }
    }

    /**
     * The desktop configuration of the tab that the component lies in, or null.
     */
    public static DesktopConfiguration getConfig(Component component) {
        DesktopHost host = findHost(component);
        if (host != null) {
            for (OpenTabHandle tab : host.getTabController().getAllTabs()) {
                if (SwingUtilities.isDescendingFrom(component, tab.getComponent())) {
                    return tab.getConfiguration();
                }
            }
        }
        return null;
    }

    /**
     * The desktop that a selection in the component is made in.
     */
    public static DesktopHost getDesktopContext(Component component) {
        return findHost(component);
    }

    /**
     * The id that the windows of a desktop name it by.
     */
    public static String getWindowId(WindowConfiguration configuration) {
        return configuration.getKey();
    }

    /**
     * The configuration of a new main window of a desktop in the slot.
     */
    public static WindowConfiguration createMainWindow(SecondaryWindowSlot slot, WindowGroup group, String title,
            Rectangle bounds) {
        WindowConfiguration configuration = new WindowConfiguration(slot.getId(), slot.getName());
        configuration.setTitle(title);
        configuration.setGroup(group);
        configuration.setBounds(bounds);
        return configuration;
    }

    /**
     * The configuration of a new sidecar window of a desktop in the slot, placed beside the
     * window that the sidecar belongs to.
     */
    public static WindowConfiguration createSidecarWindow(SecondaryWindowSlot slot, WindowGroup group, String title,
            SidecarSpec spec) {
        Window owner = spec.getOwner();
        Rectangle bounds = owner == null ? new Rectangle() : owner.getBounds();
        return createMainWindow(slot, group, title, new Rectangle(bounds.x + bounds.width, bounds.y, 0, bounds.height));
    }
}
