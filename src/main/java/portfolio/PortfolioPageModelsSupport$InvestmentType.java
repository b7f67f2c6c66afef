package portfolio;

/**
 * What a model row button of the portfolio window opens: a new investment into the model, or a
 * reallocation of it.
 */
public enum PortfolioPageModelsSupport$InvestmentType
{
   INVESTMENT(PortfolioPageType.InvestmentPage),
   REALLOCATION(PortfolioPageType.ReAllocationPage);

   private final PortfolioPageType pageType;

   PortfolioPageModelsSupport$InvestmentType(PortfolioPageType pageType)
   {
      this.pageType = pageType;
   }

   public PortfolioPageType getPageType()
   {
      return pageType;
   }
}
