/*
 * Runnable that passes null to the rebalance label's setPosition, which resets its
 * rebalance-needed flag and hides the badge.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.WatchdogData;

class ClearPositionTask implements Runnable 
{
    final PositionLoadCallback owner;
    
    ClearPositionTask( final PositionLoadCallback owner ) 
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        PortfolioBuilderView.getRebalanceLabel( owner.owner ).setPosition( (WatchdogData)null );
    }
}
