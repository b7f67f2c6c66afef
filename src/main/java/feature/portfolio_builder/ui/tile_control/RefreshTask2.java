package feature.portfolio_builder.ui.tile_control;

/**
 * Runnable wrapper so a refresh of the owner can be queued as a task.
 */
class RefreshTask2 implements Runnable
{
    final ColumnSpecBuilder owner;

    RefreshTask2( final ColumnSpecBuilder owner ) 
    {
        this.owner = owner;
    }
   
    @Override
    public void run()
    {
        ColumnSpecBuilder.refresh(owner);
    }
}
