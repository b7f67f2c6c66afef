/*
 * Runnable that defers one market data update: it holds a source, an investment and its executor
 * and, when run, hands them to the owner's applyUpdate.
 */
package portfolio.model;

class DeferredUpdate implements Runnable
{
  final MarketDataSource item;
  final Investment position;
  final ModelInvestmentExecutor model;
  final PortfolioMarketData owner;
  
  DeferredUpdate(PortfolioMarketData owner, MarketDataSource item, Investment key, ModelInvestmentExecutor executor)
  {
    this.owner = owner;
    this.item = item;
    
    this.position = key;
    this.model = executor;
  }
  
  @Override
  public void run()
  {
    this.owner.applyUpdate(this.item, this.position, this.model);
  }
}
