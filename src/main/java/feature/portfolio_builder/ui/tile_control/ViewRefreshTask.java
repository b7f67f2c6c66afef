/*
 * Runnable that, when run, asks PortfolioBuilderView to refresh the view it was created for.
 */
package feature.portfolio_builder.ui.tile_control;

class ViewRefreshTask implements Runnable
{
    final PortfolioBuilderView owner;

    ViewRefreshTask( final PortfolioBuilderView owner ) 
    {
        this.owner = owner;
    }
   
    @Override
    public void run()
    {
        PortfolioBuilderView.refresh(owner);
    }
}
