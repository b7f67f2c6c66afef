/*
 * Runnable that, when run, asks PortfolioBuilderView to reload the view it was created for.
 */
package feature.portfolio_builder.ui.tile_control;

class ActivationReloadTask implements Runnable
{
    final PortfolioBuilderView owner;

    ActivationReloadTask( final PortfolioBuilderView owner ) 
    {
        this.owner = owner;
    }
   
    @Override
    public void run()
    {
        PortfolioBuilderView.reload(owner);
    }
}
