/*
 * Action behind the invest control: it reuses an open invest sidecar, otherwise starts an
 * investment for a valid portfolio, and reports the portfolio when it is neither valid nor empty.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.event.ActionEvent;

import feature.backtesting.data.CompositionWeights;

import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;

import trader.action.ActionHandler;

class InvestAction extends ActionHandler
{
    final PortfolioBuilderView owner;

    InvestAction( final PortfolioBuilderView owner, String text ) 
    {
        super(text);
        this.owner = owner;
    }
   
    @Override
    public void actionPerformed( final ActionEvent ev )
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;
        
        SidecarEntry entry = owner.getSidecars().getEntry( SidecarType.PORTFOLIO_BUILDER_INVEST );
        
        if ( assertOn )
        {
            entry.activate( false, true );
            return;
        }
        
        // an already open sidecar is brought forward instead of starting again
        if ( entry != null && entry.getContent() != null )
        {
            entry.activate( false, true );
            return;
        }
        
        CompositionWeights portfolio = PortfolioBuilderView.getPortfolio(owner);

        boolean validPortfolio = PortfolioBuilderView.isValid(portfolio);
        
        if ( !assertOn )
        {
            if ( validPortfolio )
            {
                // A started investment ends the method, so the report below is reached only when
                // isValid rejects the portfolio.
                PortfolioBuilderView.invest(owner, portfolio);
                if ( !assertOn )
                {
                    return;
                }
            }
            // Reuses the flag so emptiness counts as acceptable: an empty portfolio that fails
            // isValid is passed over silently, while a non-empty one that fails reaches
            // reportInvalidPortfolio.
            validPortfolio = portfolio.isEmpty();
        }
 
        if ( !validPortfolio )
        {
            PortfolioBuilderView.reportInvalidPortfolio(owner, portfolio);
        }
    }
}
