/*
 * Decides whether a monitor tab matches by the filter type of its ORDERS content. The accepted
 * filter depends on the static ActivityIndicatorPanel.mode, which ActivityMonitorAction can
 * change.
 */
package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.MonitorTabContent;
import feature.activitymonitor.ui.DesktopBroadcaster;
import feature.activitymonitor.ui.OrdersContent;
import feature.activitymonitor.ui.OrdersFilterType;

import trader.tab.TabMatcher;
import trader.tab.TabContent;

final class OrdersFilterPredicate implements TabMatcher {
    OrdersFilterPredicate() {
    }

    @Override
    public boolean test( TabContent tabContent ) {
        // The casts require a MonitorTabContent tab whose ORDERS broadcaster is a DesktopBroadcaster
        // holding OrdersContent; any other tab throws ClassCastException.
        OrdersContent content = ( OrdersContent ) ( ( MonitorTabContent ) tabContent ).getBroadcasters().getBroadcaster( ActivityMonitorContentType.ORDERS ).getContent();
        // Mode 0 accepts LIVE or ALL. A LIVE tab returns true at once, and an ALL tab passes the
        // second comparison. Any other mode accepts only LIVE, so an ALL tab then returns false.
        OrdersFilterType filterType = content.getFilterType();
        OrdersFilterType expected = OrdersFilterType.LIVE;
        if ( ActivityIndicatorPanel.mode == 0 ) {
            if ( filterType == expected ) {
                return true;
            }

            filterType = content.getFilterType();
            expected = OrdersFilterType.ALL;
        }

        if ( filterType != expected ) {
            return false;
        } else {
            return true;
        }
    }
}
