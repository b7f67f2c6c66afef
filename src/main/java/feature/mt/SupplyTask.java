package feature.mt;

/** Runs a supply request of the queued supplier on the news queue. */
class SupplyTask implements Runnable
{
    final QueuedSupplier owner;

    final BaseSupplier inner;

    final SupplyCallback cbk;

    SupplyTask(QueuedSupplier owner, BaseSupplier inner, SupplyCallback cbk)
    {
        this.owner = owner;
        this.inner = inner;
        this.cbk = cbk;
    }

    @Override
    public void run()
    {
        inner.supply(cbk);
    }
}
