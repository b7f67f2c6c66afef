/*
 * Observer attached to each quote a model accepts. On notice, it casts the argument, not the
 * Observable, to Quote and re-evaluates it through applyItem.
 */
package feature.activityindicator;

import java.util.Observable;
import java.util.Observer;

import jclient.Quote;

class ModelObserver implements Observer {
    final ActivityIndicatorModel model;

    ModelObserver(ActivityIndicatorModel model) {
        this.model = model;
    }

    @Override // java.util.Observer
    public void update(Observable observable, Object arg) {
        Quote quote = (Quote) arg;
        ActivityIndicatorModel.applyItemOf(this.model, quote);
    }
}
