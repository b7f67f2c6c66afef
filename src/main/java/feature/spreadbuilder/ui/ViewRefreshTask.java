/*
 * Runs after ViewRefreshObserver queues it and passes the selection's single item to the
 * selection's callback, reading callback and items when it runs rather than when the notification
 * came.
 */
package feature.spreadbuilder.ui;

class ViewRefreshTask implements Runnable {

    final ViewRefreshObserver observer;

    ViewRefreshTask(ViewRefreshObserver viewRefreshObserver) {
        observer = viewRefreshObserver;
    }

    @Override
    public void run() {
        // only a single selected item is passed on
        if (
                SpreadBuilderSelection.callbackOf(observer.view) == null
                || SpreadBuilderSelection.itemsOf(observer.view).size() != 1
        ) {
            return;
        }

        SpreadBuilderSelection.callbackOf(observer.view).execute(SpreadBuilderSelection.itemsOf(observer.view).get(0));
    }
}
