/*
 * Contract for holders of strategy rule content that can also receive a backtesting tool template.
 */
package feature.portfoliobuilder.ui;

import feature.backtesting.data.BacktestingToolTemplate;

public interface RuleContentHolder
{
    void setRuleContent(StrategyRuleContent strategyrulecontent);

    StrategyRuleContent getRuleContent();

    void setTemplate(BacktestingToolTemplate template);
}
