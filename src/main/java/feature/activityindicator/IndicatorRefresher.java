/*
 * Acts as a refresh listener for one OrdersIndicatorItem. Each request queues a TargetUpdateTask
 * through ErrorLog.invokeLater, so the indicator target is updated later and not inside the
 * caller.
 */
package feature.activityindicator;

import feature.activitymonitor.RefreshListener;

import jutils.ErrorLog;

class IndicatorRefresher implements RefreshListener {
    final OrdersIndicatorItem owner;

    private IndicatorRefresher( OrdersIndicatorItem owner ) {
        this.owner = owner;
    }

    @Override
    public void scheduleRefresh() {
        ErrorLog.invokeLater( new TargetUpdateTask( this ) );
    }

    /**
     * The text provider argument is accepted but not stored; only the owner is kept.
     */
    IndicatorRefresher( OrdersIndicatorItem owner, IndicatorTextProvider textProvider ) {
        this( owner );
    }
}
