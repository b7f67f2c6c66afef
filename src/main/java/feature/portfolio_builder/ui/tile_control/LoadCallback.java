/*
 * Receives the asynchronously loaded funds for a view, stores them on it and refreshes its funds
 * display; on error it logs the throwable and stores null instead, so the display still updates.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.Funds;

import jutils.ErrorLog;

class LoadCallback implements jutils.async.Callback<Funds> 
{
    final PortfolioBuilderView owner;
    
    LoadCallback( final PortfolioBuilderView owner ) 
    {
        this.owner = owner;
    }

    @Override
    public void onResult( Funds funds ) 
    {
        PortfolioBuilderView.setFunds(owner, funds );
        
        PortfolioBuilderView.getFundsDisplay(owner).update();
    }

    @Override
    public void onError( Throwable t )
    {
        ErrorLog.log(t);
        
        PortfolioBuilderView.setFunds(owner, (Funds)null);
        
        PortfolioBuilderView.getFundsDisplay(owner).update();
    }
}
