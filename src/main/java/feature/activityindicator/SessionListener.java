/*
 * Keeps a model in step with the order table. Additions and removals that pass ActivityFilter
 * attach or detach the quote's observer and update the id set, and a clear empties the set.
 */
package feature.activityindicator;

import jclient.Quote;
import jclient.RowListener;

class SessionListener implements RowListener {
    final ActivityIndicatorModel model;

    SessionListener(ActivityIndicatorModel model) {
        this.model = model;
    }

    @Override // jclient.RowListener
    public void onCleared() {
        // Clears the live set directly, which sends nothing, so the notification is posted by
        // hand.
        ActivityIndicatorModel.getActiveIdsOf(this.model).clear();
        ActivityIndicatorModel.notifyChangedOf(this.model);
    }

    @Override // jclient.RowListener
    public void onAdded(Quote quote, boolean z) {
        ActivityIndicatorModel activityIndicatorModel = this.model;
        ActivityIndicatorModel targetModel = activityIndicatorModel;
        if (ActivityIndicatorPanel.mode == 0) {
            // Rejected quotes are neither observed nor counted. Accepted ones are observed even if
            // DEFAULT rejects them, so a later change can count them.
            if (!ActivityIndicatorModel.getFilterOf(activityIndicatorModel).accept(quote)) {
                return;
            }
            quote.addOrderObserver(ActivityIndicatorModel.getObserverOf(this.model));
            targetModel = this.model;
        }
        ActivityIndicatorModel.addItemOf(targetModel, quote);
    }

    @Override // jclient.RowListener
    public void onRemoved(Quote quote) {
        ActivityIndicatorModel activityIndicatorModel = this.model;
        ActivityIndicatorModel targetModel = activityIndicatorModel;
        if (ActivityIndicatorPanel.mode == 0) {
            if (!ActivityIndicatorModel.getFilterOf(activityIndicatorModel).accept(quote)) {
                return;
            }
            targetModel = this.model;
        }
        // Removal notifies only if the id was tracked.
        ActivityIndicatorModel.removeItemOf(targetModel, quote);
        quote.removeOrderObserver(ActivityIndicatorModel.getObserverOf(this.model));
    }
}
