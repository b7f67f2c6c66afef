/*
 * Action behind the divest control: it brings an existing divest sidecar forward when one already
 * holds content, and otherwise reads the view's portfolio and starts a divestment only if
 * PortfolioBuilderView.isValid accepts it.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.event.ActionEvent;

import feature.backtesting.data.CompositionWeights;

import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;

import trader.action.ActionHandler;

class DivestAction extends ActionHandler
{
    final PortfolioBuilderView owner;

    DivestAction( final PortfolioBuilderView owner, String text ) 
    {
        super(text);
        this.owner = owner;
    }
   
    @Override
    public void actionPerformed( final ActionEvent ev )
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;
        
        SidecarEntry entry = owner.getSidecars().getEntry( SidecarType.PORTFOLIO_BUILDER_DIVEST );
        
        if ( assertOn )
        {
            entry.activate( false, true );
            return;
        }
        
        // An entry that exists but has no content falls through to the portfolio check, just like
        // a missing entry.
        if ( entry != null && entry.getContent() != null )
        {
            entry.activate( false, true );
            return;
        }
        
        CompositionWeights portfolio = PortfolioBuilderView.getPortfolio(owner);
        
        // An invalid portfolio is skipped here with no message.
        if ( PortfolioBuilderView.isValid(portfolio) )
        {
            PortfolioBuilderView.divest(owner, portfolio );
        }
    }
}
