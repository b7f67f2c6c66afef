package portfolio;

import java.awt.event.ActionEvent;

import trader.action.ButtonAction;

/**
 * The button of a model row that opens the investment or reallocation page for that model.
 */
class InvestmentButtonAction extends ButtonAction
{
   final PortfolioMainPanel panel;
   final PortfolioPageModelsSupport$InvestmentType investmentType;
   final Object modelId;
   final Object modelInfo;

   InvestmentButtonAction(PortfolioMainPanel panel, PortfolioPageModelsSupport$InvestmentType investmentType,
         Object modelId, Object modelInfo)
   {
      super(investmentType == PortfolioPageModelsSupport$InvestmentType.INVESTMENT ? "Invest" : "Reallocate");
      this.panel = panel;
      this.investmentType = investmentType;
      this.modelId = modelId;
      this.modelInfo = modelInfo;
   }

   @Override
   public void perform(ActionEvent e)
   {
      panel.showPage(investmentType.getPageType(), AlarmOperation.DEFAULT);
   }
}
