/*
 * Portfolio partition task that also lives in its owning context's cache under a key, and that
 * removes that cache entry when it is disposed.
 */
package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import jutils.ErrorLog;

class CachedPortfolioPartition
    extends
        PartitionTask
{
    final PartitionContext owner;
    final ComboPositionKey cacheKey;

    CachedPortfolioPartition(PartitionContext owner, Partition model,
        ComboPositionAggregation aggregation, PositionFilter filter,
        PartitionTree partitions, ComboPositionKey cacheKey)
    {
        super(model, aggregation, filter, partitions);

        this.owner = owner;
        this.cacheKey = cacheKey;
    }

    @Override // PartitionTask
    public void dispose()
    {
        // Unless the task is ignored, disposing it while still subscribed only logs a warning and
        // returns, leaving both the task and its cache entry in place.
        if (!ignore()) {
            if (isSubscribed()) {
                ErrorLog.warn("Trying to destroy cached PortfolioPartion before unsubscribe");
                return;
            }
        }

        // The finally block removes the cache entry even if the base dispose throws; it locks on
        // the cache object, so other code using the cache needs the same lock to stay consistent.
        try {
            super.dispose();
        } finally {
            synchronized (PartitionContext.cache(owner)) {
                PartitionContext.cache(owner).remove(cacheKey);
            }
        }
    }
}
