package jclient.page;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.Features;

import trader.common.ActionKey;
import trader.common.Named;

/**
 * The page mode of the client, where the main window shows pages of a layout instead of free
 * windows. Its switches come from the session's features.
 */
public final class PageMode {
    private static final ActionKey INDICATOR_ON = new ActionKey("PAGE_MODE_ON");
    private static final ActionKey INDICATOR_OFF = new ActionKey("PAGE_MODE_OFF");

    private PageMode() {
    }

    /** The icon that shows whether page mode is active. */
    public static Named getIndicator() {
        return isActive() ? INDICATOR_ON : INDICATOR_OFF;
    }

    private static Features features() {
        return AppContext.getInstance().getFeatures();
    }

    public static boolean isEnabled() {
        return features().isEnabled("PageMode");
    }

    /** True when page mode is on and a page layout is loaded. */
    public static boolean isActive() {
        return isEnabled() && (isPrimaryLayout() || isSecondaryLayout());
    }

    public static boolean isDirectMode() {
        return isEnabled() && features().isEnabled("PageMode.Direct");
    }

    public static boolean isPrimaryLayout() {
        return features().isEnabled("PageMode.PrimaryLayout");
    }

    public static boolean isSecondaryLayout() {
        return features().isEnabled("PageMode.SecondaryLayout");
    }

    public static boolean isMainWindowVisible() {
        return AppContext.isInitialized() && AppContext.getInstance().hasMainWindow() && AppContext.getMainFrame().isVisible();
    }

    public static boolean isDemoMode() {
        return AppContext.isInitialized() && AppContext.getInstance().isDemo();
    }

    public static boolean isDemoWelcomeShown() {
        return features().isEnabled("PageMode.DemoWelcome");
    }

    /** Lays the main window out again for the current page. */
    public static void refresh() {
        if (isMainWindowVisible()) {
            AppContext.getMainFrame().reload();
        }
    }

    /** Tells the user that the page layout is locked. */
    public static void showLockedMessage() {
        JOptionPane.showMessageDialog(AppContext.getActiveWindow(), "The page layout is locked.");
    }
}
