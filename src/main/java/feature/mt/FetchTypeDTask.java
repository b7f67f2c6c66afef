package feature.mt;

import feature.mt.client.rss.TypeDCallback;
import feature.mt.shared.reuters.TypeDRequest;

/** Runs a fetchTypeD request of the queued supplier on the news queue. */
class FetchTypeDTask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final TypeDRequest request;

    final TypeDCallback cbk;

    FetchTypeDTask(QueuedSupplier owner, BaseSupplier inner, TypeDRequest request, TypeDCallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.request = request;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.fetchTypeD(request, cbk);
    }
}
