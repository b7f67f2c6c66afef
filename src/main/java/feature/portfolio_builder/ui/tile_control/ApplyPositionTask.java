/*
 * Runnable that hands a loaded position to the rebalance label of the view owning the
 * PositionLoadCallback that created it.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.WatchdogData;

class ApplyPositionTask implements Runnable
{
    final WatchdogData value;
    final PositionLoadCallback owner;

    ApplyPositionTask( final PositionLoadCallback owner, WatchdogData value ) 
    {
        this.owner = owner;
        this.value = value;
    }
   
    @Override
    public void run()
    {
        PortfolioBuilderView.getRebalanceLabel( owner.owner ).setPosition(value);
    }
}
