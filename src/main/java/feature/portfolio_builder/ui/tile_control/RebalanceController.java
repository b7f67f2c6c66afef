/*
 * Tracks whether the loaded template calls for a rebalance and starts rebalance orders for a
 * portfolio. With ASSERT_ON false, updateTemplate sets the rebalancing flag when a new template of
 * the same definition differs in its filters. startTimer then schedules one DelayedRebalanceTask
 * with a delay of 2000 if funds are loaded and positive and the portfolio is not empty. rebalance
 * starts at once, cancelling any pending timer and clearing the flag, and destroy cancels the
 * timer.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.Funds;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.InvestmentType;
import feature.backtesting.data.TemplateDiff;

import jutils.ErrorLog;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

class RebalanceController implements DerivativeManagerHolder
{
    /**
     * Pending delayed rebalance; startTimer will not schedule another while it is set, and it is
     * cleared by rebalance, destroy or setTimer.
     */
    Scheduler timer;
    private BacktestingToolTemplate template;
    boolean rebalancing;
    final PortfolioBuilderView owner;
    
    RebalanceController( final PortfolioBuilderView owner )
    {
        this.owner = owner; 
    }
    
    void updateTemplate( final BacktestingToolTemplate newTemplate )
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;
        
        if ( !assertOn )
        {
            // A template without a definition drops both the stored template and the flag, so the
            // next template with a definition is stored without comparison.
            if ( newTemplate.getDefinition() == null )
            {
                rebalancing = false;
                template = null;
                return;
            }

            // First template, or one with a different definition id: it becomes the new baseline
            // with nothing flagged, so only edits to the same definition are diffed.
            if ( template == null || !ErrorLog.equal(
                    template.getDefinition().getId(),
                    newTemplate.getDefinition().getId()))
            {
                rebalancing = false;
                template = newTemplate;
                return;
            }
        }
        
        TemplateDiff diff = new TemplateDiff( 
                template, newTemplate);
        
        // Only filter differences count; a diff in anything else TemplateDiff tracks clears the
        // flag.
        if ( diff.hasFilterDiff() )
        {
            rebalancing = true;
        }
        else
        {
            rebalancing = false;
        }

        template = newTemplate;
    }

    void startTimer( CompositionWeights portfolio )
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;
        boolean check = rebalancing;
        
        if ( !assertOn )
        {
            if ( !check )
            {
                return;
            }
            // At this point rebalancing is set, and reusing check means an empty portfolio also
            // ends the method at the next test.
            check = portfolio.isEmpty();
        }

        if ( check )
        {
            return;
        }

        Funds funds = PortfolioBuilderView.getFunds(owner); 

        if ( funds == null )
        {
            return;
        }
       
        if ( timer != null )
        {
            return;
        }

        // Zero counts as no funds here, while rebalance rejects only a negative amount, so a zero
        // amount can still be rebalanced by hand.
        if ( funds.getAmount() <= 0 )
        {
            return;
        }

        int timeout = 2000;

        this.timer = 
                Scheduler.schedule(
                        timeout,
                        new DelayedRebalanceTask( this, portfolio, funds ));
    }

    void rebalance( CompositionWeights portfolio ) 
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;
        Funds funds = PortfolioBuilderView.getFunds(owner);
        
        if ( !assertOn )
        {
            if ( funds == null )
            {
                return;
            }
        }
        
        if ( funds.getAmount() < 0 )
        {
            PortfolioBuilderView.reportInsufficientFunds( owner, InvestmentType.REBALANCE);
            return;
        }

        if ( !assertOn )
        {
            if ( timer != null )
            {
                timer.cancel();
                timer = null;
            }
     
            rebalancing = false;
        }

        PortfolioBuilderView.startRebalance(owner , new RebalanceOrderTask( this, portfolio, funds ));
    }

    @Override
    public void destroy()
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;

        Scheduler timer = this.timer;
        
        if ( !assertOn )
        {
            if ( timer == null )
            {
                return;
            }

            timer = this.timer;
        }
        
        timer.cancel();
        this.timer = null;
    }

    static boolean isRebalancing( RebalanceController controller )
    {
        return controller.rebalancing;
    }

    static void setRebalancing( RebalanceController controller, boolean rebalancing )
    {
        controller.rebalancing = rebalancing;
    }

    static void setTimer( RebalanceController controller, Scheduler timer )
    {
        controller.timer = timer;
    }
}
