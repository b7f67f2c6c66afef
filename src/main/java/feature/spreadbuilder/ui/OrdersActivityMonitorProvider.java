/*
 * Supplies activity monitor content for orders: each call to getOrMakeContent builds fresh content
 * of the orders type, with no hotkey and no detaching. Only code that can name an
 * ActivityMonitorSupport type can build one, through the package constructor.
 */
package feature.spreadbuilder.ui;

import feature.activitymonitor.ActivityMonitorContent;
import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorProvider;

import trader.common.hotkey.HotkeyHandler;

final class OrdersActivityMonitorProvider
        implements ActivityMonitorProvider {

    private OrdersActivityMonitorProvider() {}

    @Override
    public ActivityMonitorContent getOrMakeContent() {
        return ActivityMonitorContent.createForType(ActivityMonitorContentType.ORDERS);
    }

    @Override
    public HotkeyHandler getHotkey() {
        return HotkeyHandler.NONE;
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    @Override
    public int getDefaultPosition() {
        return -1;
    }

    // package access to the private constructor
    OrdersActivityMonitorProvider(ActivityMonitorSupport accessTag) {
        // The tag argument is never read; only its type limits who can call this.
        this();
    }
}
