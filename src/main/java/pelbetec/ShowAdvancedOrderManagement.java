package pelbetec;

import java.awt.Component;
import java.awt.Window;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.DockingManager;
import jclient.PageModel;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorWindow;
import feature.selector.FeatureKey;

import pelbetec.selection.AccountSpecFactory;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

/**
 * Brings the orders page of the desktop, where the orders are managed, to the front; with no such
 * page it shows the orders in the session's activity monitor. The item is
 * shown while the feature is on and can be used while connected.
 */
public class ShowAdvancedOrderManagement extends HotkeyAction {
    public static final ActionDescriptor ADVANCED_ORDER_MANAGEMENT_ACTION =
        new ActionDescriptor(ShowAdvancedOrderManagement.class, TimeTagLabels.ORDER_MANAGEMENT);

    public ShowAdvancedOrderManagement() {
        super(TimeTagLabels.ORDER_MANAGEMENT, ApplicationMode.TRADING);
    }

    public static boolean isAvailable() {
        return FeatureKey.ADVANCED_ORDER_MANAGEMENT.isEnabled();
    }

    public static boolean isAllowed() {
        return AppContext.isConnected();
    }

    public static boolean isEnabled() {
        return isAvailable() && isAllowed();
    }

    @Override
    public void perform(AppContext app, Component component) {
        PageModel page = app.getDockingManager().getPage(DockingManager.PAGE_ORDERS);
        Window window = page != null ? page.getWindow() : null;
        if (window != null) {
            window.setVisible(true);
            window.toFront();
        } else {
            // Outside docking the orders are shown in the activity monitor, as for a notification.
            ActivityMonitorWindow monitor = app.getDesktopContext().getContentManager()
                .openContent(ActivityMonitorContentType.ORDERS, AccountSpecFactory.DEFAULT);
            monitor.show(AppContext.getMainWindow());
        }
    }
}
