package feature.mt;

import feature.mt.client.rss.TypeAHCallback;
import feature.mt.shared.reuters.HeadlineRequest;

/** Runs a fetchTypeAH request of the queued supplier on the news queue. */
class FetchTypeAHTask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final HeadlineRequest request;

    final TypeAHCallback cbk;

    FetchTypeAHTask(QueuedSupplier owner, BaseSupplier inner, HeadlineRequest request, TypeAHCallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.request = request;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.fetchTypeAH(request, cbk);
    }
}
