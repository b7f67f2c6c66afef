/*
 * Handles the funds quote fetched before an investment. A positive amount lets
 * PortfolioBuilderView.submitInvestment go ahead with the held portfolio, partition, symbol and
 * account code, while an amount of zero or less shows an insufficient-funds message. A failure
 * shows its message in a dialog.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.market.SizeFormatter;
import feature.partitions.Funds;
import feature.partitions.Partition;
import feature.backtesting.data.CompositionWeights;

import belvalio.SizeDisplayType;

import veldaren.DialogUtils;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class PositionQuoteCallback extends jutils.async.UiCallback<Funds>
{
    final String symbol;
    final PortfolioBuilderView owner;
    final String accountCode;
    final Partition partition;
    final CompositionWeights portfolio;
 
    PositionQuoteCallback( PortfolioBuilderView owner, CompositionWeights portfolio, Partition partition, String symbol, String accountCode )
    {
        super();
        this.owner     = owner;
        this.portfolio = portfolio;
        this.partition = partition;
        this.symbol    = symbol;
        this.accountCode = accountCode;
    }
 
    @Override
    public void onSuccess( Funds quote )
    {
        double price = quote.getAmount();
        
        // Zero counts as insufficient too; for example, an amount of 0 is not submitted but shown,
        // formatted in the quote's currency, inside the message.
        if ( price <= 0 )
        {
            String msgPrice = SizeFormatter.format( SizeDisplayType.NORMAL, price, quote.getCurrency() );
            
            // The dialog's parent window is found from the view through ErrorLog.windowFor.
            DialogUtils.showMessage( ErrorLog.windowFor( owner ), TimeTagLabels.INSUFFICIENT_FUNDS.format( msgPrice ) );
        }
        else
        {
            PortfolioBuilderView.submitInvestment(owner, portfolio, partition, symbol, accountCode, quote);
        }
    }
 
    @Override
    public void onFailure( Throwable t )
    {
        DialogUtils.showMessage( ErrorLog.windowFor( owner ), t.getMessage() );
    }
}
