/*
 * Action behind the rebalance control: an existing rebalance sidecar with content is brought
 * forward, otherwise the view's portfolio goes to its RebalanceController when
 * PortfolioBuilderView.isValid accepts it.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.event.ActionEvent;

import feature.backtesting.data.CompositionWeights;

import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;

import trader.action.ActionHandler;

class RebalanceAction extends ActionHandler
{
    final PortfolioBuilderView owner;

    RebalanceAction( final PortfolioBuilderView owner, String text ) 
    {
        super(text);
        this.owner = owner;
    }
   
    @Override
    public void actionPerformed( final ActionEvent ev )
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;
        
        SidecarEntry entry = owner.getSidecars().getEntry( SidecarType.PORTFOLIO_BUILDER_REBALANCE );
        
        if ( assertOn )
        {
            entry.activate( false, true );
            return;
        }
        
        // An entry without content falls through to the portfolio check.
        if ( entry != null && entry.getContent() != null )
        {
            entry.activate( false, true );
            return;
        }
        
        CompositionWeights portfolio = PortfolioBuilderView.getPortfolio(owner);
        
        if ( PortfolioBuilderView.isValid(portfolio) )
        {
            // The controller's rebalance checks the funds itself and reports a negative amount
            // instead of starting orders.
            PortfolioBuilderView.getRebalanceController(owner).rebalance( portfolio );
        }
    }
}
