/*
 * Runnable posted by the model builder's queueSetup so that the model setup step runs on the
 * notify queue rather than on the caller's thread.
 */
package feature.partitions;

class CreateModelTask
    implements
        Runnable
{
    final InvestmentModelBuilder owner;

    CreateModelTask(InvestmentModelBuilder owner)
    {
        this.owner = owner;
    }

    @Override // Runnable
    public void run()
    {
        InvestmentModelBuilder.performSetup(owner);
    }
}
