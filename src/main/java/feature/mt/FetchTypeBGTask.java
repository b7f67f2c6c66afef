package feature.mt;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.shared.reuters.ArticleRequest;

/** Runs a fetchTypeBG request of the queued supplier on the news queue. */
class FetchTypeBGTask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final ArticleRequest request;

    final ArticleCallback cbk;

    FetchTypeBGTask(QueuedSupplier owner, BaseSupplier inner, ArticleRequest request, ArticleCallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.request = request;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.fetchTypeBG(request, cbk);
    }
}
