package feature.portfolio_builder.ui.tile_control;

/**
 * Runnable wrapper so a refresh of the owner can be queued as a task.
 */
class RefreshTask2 implements Runnable
{
    final PortfolioBuilderView owner;

    RefreshTask2( final PortfolioBuilderView owner ) 
    {
        this.owner = owner;
    }
   
    @Override
    public void run()
    {
        PortfolioBuilderView.refresh(owner);
    }
}
