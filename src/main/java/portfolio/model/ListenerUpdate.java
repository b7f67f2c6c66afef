package portfolio.model;

import jalrotor.models.Callback;

/**
 * Sets the publisher's listener and hands it the items published so far.
 */
class ListenerUpdate implements Runnable {
    final ResultPublisher publisher;
    final Callback listener;

    ListenerUpdate(ResultPublisher publisher, Callback listener) {
        this.publisher = publisher;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ResultPublisher.assignListener(publisher, listener) != null) {
            listener.execute(ResultPublisher.getItems(publisher));
        }
    }
}
