/*
 * Turns the outcome of a position load into a task for the view: a loaded position goes through
 * runTask as an ApplyPositionTask, while an error runs a ClearPositionTask through runFallbackTask
 * without using the throwable.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.WatchdogData;

class PositionLoadCallback implements jutils.async.Callback<WatchdogData>
{
    final PortfolioBuilderView owner;
    
    PositionLoadCallback( final PortfolioBuilderView owner ) 
    {
        this.owner = owner;
    }

    @Override
    public void onResult( WatchdogData result ) 
    {
        PortfolioBuilderView.runTask( owner, new ApplyPositionTask( this, result ) );
    }

    @Override
    public void onError( Throwable t )
    {
        PortfolioBuilderView.runFallbackTask( owner, new ClearPositionTask( this ) );
    }
}
