package feature.mt;

import feature.mt.client.rss.ImageCallback;
import feature.mt.shared.reuters.ImageRequest;

/** Runs a fetchTypeCA request of the queued supplier on the news queue. */
class FetchTypeCATask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final ImageRequest request;

    final ImageCallback cbk;

    FetchTypeCATask(QueuedSupplier owner, BaseSupplier inner, ImageRequest request, ImageCallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.request = request;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.fetchTypeCA(request, cbk);
    }
}
