/*
 * Bridges a TradesIndicatorItem's model to its CountIndicator: each count change becomes a
 * CountUpdateTask posted through ErrorLog.invokeLater.
 */
package feature.activityindicator;

import jutils.ErrorLog;

class ItemCountListener implements CountListener {
    final TradesIndicatorItem owner;

    private ItemCountListener(TradesIndicatorItem owner) {
        this.owner = owner;
    }

    @Override // feature.activityindicator.CountListener
    public void onCountChanged(int count) {
        // Each call posts its own task carrying the count it was given.
        ErrorLog.invokeLater(new CountUpdateTask(this, count));
    }

    ItemCountListener(TradesIndicatorItem owner, LabelProvider labelProvider) {
        this(owner);
    }
}
