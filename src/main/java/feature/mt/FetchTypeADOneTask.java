package feature.mt;

import feature.mt.client.rss.TypeADCallback;
import feature.mt.shared.reuters.HeadlineRequest;

/** Runs a fetchTypeADOne request of the queued supplier on the news queue. */
class FetchTypeADOneTask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final HeadlineRequest request;

    final TypeADCallback cbk;

    FetchTypeADOneTask(QueuedSupplier owner, BaseSupplier inner, HeadlineRequest request, TypeADCallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.request = request;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.fetchTypeADOne(request, cbk);
    }
}
