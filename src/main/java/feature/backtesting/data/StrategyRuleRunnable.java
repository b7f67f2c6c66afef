/*
 * Applies one shared StrategyRuleContent to one rule holder when run. TemplateDatabaseListener
 * queues one of these per matching view through ErrorLog.runLater.
 */
package feature.backtesting.data;

import feature.portfoliobuilder.ui.RuleContentHolder;
import feature.portfoliobuilder.ui.StrategyRuleContent;

class StrategyRuleRunnable implements Runnable
{
	StrategyRuleRunnable(TemplateDatabaseListener owner, RuleContentHolder rule, StrategyRuleContent content)
	{
		this.owner = owner;
		this.rule = rule;
		this.content = content;
	}

	@Override
	public void run()
	{
		rule.setRuleContent(content);
	}
	
	final TemplateDatabaseListener owner;
	final RuleContentHolder rule;
	final StrategyRuleContent content;
}
