package feature.mt;

import feature.mt.client.rss.TypeECallback;
import feature.mt.shared.reuters.TypeERequest;

/** Runs a fetchTypeE request of the queued supplier on the news queue. */
class FetchTypeETask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final TypeERequest request;

    final TypeECallback cbk;

    FetchTypeETask(QueuedSupplier owner, BaseSupplier inner, TypeERequest request, TypeECallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.request = request;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.fetchTypeE(request, cbk);
    }
}
