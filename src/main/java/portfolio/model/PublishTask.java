package portfolio.model;

import jalrotor.models.Callback;

/**
 * Hands the publisher's current items to its listener, when it has one.
 */
class PublishTask implements Runnable {
    final ResultPublisher publisher;

    PublishTask(ResultPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void run() {
        Callback listener = ResultPublisher.getListener(publisher);
        if (listener != null) {
            listener.execute(ResultPublisher.getItems(publisher));
        }
    }
}
