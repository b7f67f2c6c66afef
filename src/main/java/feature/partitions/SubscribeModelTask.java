/*
 * Runnable posted by the model builder's queueSubscribe so that the subscription fetch runs on the
 * notify queue.
 */
package feature.partitions;

class SubscribeModelTask
    implements
        Runnable
{
    final InvestmentModelBuilder owner;

    SubscribeModelTask(InvestmentModelBuilder owner)
    {
        this.owner = owner;
    }

    @Override // Runnable
    public void run()
    {
        InvestmentModelBuilder.performSubscribe(owner);
    }
}
