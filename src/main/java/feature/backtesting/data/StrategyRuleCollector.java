/*
 * A component filter used only for its side effect. For each multi-tab frame it is shown, it
 * appends to the caller's list every RuleContentHolder tab whose rule content carries a template
 * equal to the target. Frames of any other type are passed over. The result is carried only in the
 * list.
 */
package feature.backtesting.data;

import feature.portfoliobuilder.ui.RuleContentHolder;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import java.util.List;

import jclient.ClientFrame;

import trader.common.ComponentFilter;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

final class StrategyRuleCollector implements ComponentFilter
{
	StrategyRuleCollector(BacktestingToolTemplate template, List found)
	{
		this.template = template;
		this.found = found;
	}

	// Collects the holders showing the template; never reports a match itself.
	@Override
	public boolean matches(ClientFrame component)
	{
		if (component instanceof MultiTabFrame)
		{
			MultiTabFrame multiTab = (MultiTabFrame) component;

			// Tabs are checked in index order, so holders from one frame enter the list in tab
			// order.
			for (int i = 0; i < multiTab.getTabCount(); i++)
			{
				TabContent c = multiTab.getTab(i);

				if (c instanceof RuleContentHolder)
				{
					RuleContentHolder ruleContentHolder = (RuleContentHolder) c;

					StrategyRuleContent ruleContent = ruleContentHolder.getRuleContent();

					// A holder with no rule content yet, or content with no template, is skipped.
					if (null != ruleContent)
					{
						BacktestingToolTemplate currentTemplate = ruleContent.getTemplate();

						// The match uses equals on the template, so an equal instance counts as
						// well as the same one.
						if ((null != currentTemplate) && (currentTemplate.equals(template)))
						{
							found.add(ruleContentHolder);
						}
					}
				}
			}
		}

		return false;
	}

	final BacktestingToolTemplate template;
	/**
	 * Raw list supplied by the caller and appended to directly; nothing here removes duplicates.
	 */
	final List found;
}
