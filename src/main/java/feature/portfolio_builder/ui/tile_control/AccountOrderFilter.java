/*
 * Tests quotes against one account: a quote passes when its account equals the held account, or
 * otherwise when its order's reference equals the reference InvestmentOrderStrategy derives from
 * that account.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.pb.data.order.InvestmentOrderStrategy;

import jalrotor.def.AccountSpec;

import jclient.Quote;

import jutils.ErrorLog;
import jutils.Matcher;

/**
 * Matches entries that belong to the account, either directly or through the order reference.
 */
class AccountOrderFilter implements Matcher<Quote>
{
    final AccountSpec account;
    final PortfolioBuilderView owner;
    
    AccountOrderFilter( final PortfolioBuilderView owner, final AccountSpec account ) 
    {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public boolean matches( Quote q ) 
    {
        boolean result = ErrorLog.equal( account, q.getAccount() );
        if ( !result )
        {
            // The fallback reference is derived only after the direct account check fails, so
            // quotes whose account matches never reach the order lookup.
            String orderContext = InvestmentOrderStrategy.getOrderRef( account );
            result = ErrorLog.equal( q.getOrder().getOrderRef(), orderContext );
        }
        return result;
    }
}
