/*
 * Action that asks PortfolioBuilderView to reset the view it belongs to; the event is not read.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

class ResetAction extends ActionHandler
{
    final PortfolioBuilderView owner;

    ResetAction( final PortfolioBuilderView owner, String text ) 
    {
        super( text );
        this.owner = owner;
    }
   
    @Override
    public void actionPerformed( ActionEvent ev )
    {
        PortfolioBuilderView.reset(owner);
    }
}
