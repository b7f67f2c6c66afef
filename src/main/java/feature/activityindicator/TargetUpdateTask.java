/*
 * Performs the deferred update queued by IndicatorRefresher. It pushes the owner item's current
 * condition and a newly created item for the active account into the indicator target.
 */
package feature.activityindicator;

import veldaren.IndicatorComponent;

class TargetUpdateTask implements Runnable {
    final IndicatorRefresher outer;

    TargetUpdateTask( IndicatorRefresher outer ) {
        this.outer = outer;
    }

    @Override
    public void run() {
        IndicatorComponent target = this.outer.owner.getTarget();
        // The condition is set before the item. Both are read when the task runs, not when it was
        // queued.
        target.setCondition( OrdersIndicatorItem.getConditionOf( this.outer.owner ).getValue() );
        target.setItem( this.outer.owner.createItem( ActivityIndicatorItem.getSession().getAccountManager().getActiveAccount().getId() ) );
    }
}
