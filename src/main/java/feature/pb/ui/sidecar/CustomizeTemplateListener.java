/*
 * On an action event, copies the owner panel's template through the context cache and stores the
 * copy if it validates. It then makes the copy the sidecar's rule content and template, whether or
 * not it was stored.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.ErrorLog;
import trader.common.PopupException;

class CustomizeTemplateListener
  implements ActionListener
{
  final RuleDescriptionPanel owner;

  CustomizeTemplateListener(RuleDescriptionPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    BacktestingToolTemplate newTemplate = BacktestingToolDataManager.getInstance().getContextCache().copyTemplate(RuleDescriptionPanel.getTemplate(this.owner));
    try
    {
      // A failed validation is only logged; the copy is still applied below without being saved.
      new TemplateValidator(newTemplate).validate();
      BacktestingToolDataManager.getInstance().getContextCache().putTemplate(newTemplate, this.owner);
    }
    catch (PopupException ex)
    {
      ErrorLog.error("BTT: not saving template when doing predefined to custom modification: " + ex.getMessage());
    }
    this.owner.getSidecar().setRuleContent(new StrategyRuleContent(newTemplate));
    this.owner.getSidecar().setTemplate(newTemplate);
  }
}
