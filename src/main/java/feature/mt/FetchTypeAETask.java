package feature.mt;

import feature.mt.client.rss.TypeAECallback;
import feature.mt.shared.reuters.HeadlineRequest;

/** Runs a fetchTypeAE request of the queued supplier on the news queue. */
class FetchTypeAETask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final HeadlineRequest request;

    final TypeAECallback cbk;

    FetchTypeAETask(QueuedSupplier owner, BaseSupplier inner, HeadlineRequest request, TypeAECallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.request = request;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.fetchTypeAE(request, cbk);
    }
}
