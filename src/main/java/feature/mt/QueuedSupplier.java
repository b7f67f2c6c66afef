package feature.mt;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.ImageCallback;
import feature.mt.client.rss.TypeADCallback;
import feature.mt.client.rss.TypeAECallback;
import feature.mt.client.rss.TypeAHCallback;
import feature.mt.client.rss.TypeDCallback;
import feature.mt.client.rss.TypeECallback;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.HeadlineRequest;
import feature.mt.shared.reuters.ImageRequest;
import feature.mt.shared.reuters.TypeDRequest;
import feature.mt.shared.reuters.TypeERequest;

import jclient.AppContext;

/**
 * The news feed interface.
 * Runs every request of the wrapped supplier through the news queue.
 */
public class QueuedSupplier implements NewsSupplier
{
    /**
     * Session.
     */
    private static AppContext getSession() { return AppContext.getInstance(); }

    /**
     * News queue.
     */
    private static NewsQueue getNewsQueue() { return getSession().getFactory()
        .getNewsQueue(); }

    /**
     * Wrapped supplier.
     */
    private final BaseSupplier inner;
    
    /**
     * Constuctor.
     */
    public QueuedSupplier()
    {
        // Every request below is delegated to this ReutersSupplier instance.
        inner = new ReutersSupplier();
    }

    /**
     * Queues the request.
     * @param cbk
     */
    @Override
    public void supply(final SupplyCallback cbk)
    {
        // Only enqueues the task. The callback fires when the queue runs it, not during this call.
        getNewsQueue().enqueue(new SupplyTask(this, inner, cbk));
    }

    /**
     * Queues the request.
     * @param request
     * @param cbk
     */
    @Override
    public void fetchTypeAH(final HeadlineRequest request, final TypeAHCallback cbk)
    {
        // The queue is looked up through the session factory on each call, so whichever queue is
        // current at that moment receives the task.
        getNewsQueue().enqueue(new FetchTypeAHTask(this, inner, request, cbk));
    }

    /**
     * Queues the request.
     * @param request
     * @param cbk
     */
    @Override
    public void fetchTypeADOne(final HeadlineRequest request, final TypeADCallback cbk)
    {
        // Each task carries both this wrapper and the inner supplier.
        getNewsQueue().enqueue(new FetchTypeADOneTask(this, inner, request, cbk));
    }
    

    /**
     * Queues the request.
     * @param request
     * @param cbk
     */
    @Override
    public void fetchTypeE(final TypeERequest request, final TypeECallback cbk)
    {
        getNewsQueue().enqueue(new FetchTypeETask(this, inner, request, cbk));
    }

    /**
     * Queues the request.
     * @param request
     * @param cbk
     */
    @Override
    public void fetchTypeAE(final HeadlineRequest request, final TypeAECallback cbk)
    {
        getNewsQueue().enqueue(new FetchTypeAETask(this, inner, request, cbk));
    }

    /**
     * Queues the request.
     * @param request
     * @param cbk
     */
    @Override
    public void fetchTypeBG(final ArticleRequest request, final ArticleCallback cbk)
    {
        getNewsQueue().enqueue(new FetchTypeBGTask(this, inner, request, cbk));
    }

    /**
     * Queues the request.
     * @param request
     * @param cbk
     */
    @Override
    public void fetchTypeD(final TypeDRequest request, final TypeDCallback cbk)
    {
        getNewsQueue().enqueue(new FetchTypeDTask(this, inner, request, cbk));
    }


    /**
     * Queues the request.
     * @param request
     * @param cbk
     */
    @Override
    public void fetchTypeCA(final ImageRequest request, final ImageCallback cbk)
    {
        getNewsQueue().enqueue(new FetchTypeCATask(this, inner, request, cbk));
    }
}
