package feature.portfolio_builder.ui.tile_control;

/**
 * Runnable wrapper so a reload of the owner can be queued as a task.
 */
class ReloadTask2 implements Runnable
{
    final ColumnSpecBuilder owner;

    ReloadTask2( final ColumnSpecBuilder owner ) 
    {
        this.owner = owner;
    }
   
    @Override
    public void run()
    {
        ColumnSpecBuilder.reload(owner);
    }
}
