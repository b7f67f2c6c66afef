/*
 * Orders templates by the sort key that the owner panel's template list gives each one, comparing
 * the two keys with ErrorLog.compare. The list is fetched again for each key.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;

import java.util.Comparator;

import jutils.ErrorLog;

class TemplateComparator
  implements Comparator<BacktestingToolTemplate>
{
  final StrategyRulesPanel owner;

  TemplateComparator(StrategyRulesPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public int compare(BacktestingToolTemplate o1, BacktestingToolTemplate o2)
  {
    return ErrorLog.compare(StrategyRulesPanel.templateListOf(this.owner).getSortKey(o1), StrategyRulesPanel.templateListOf(this.owner).getSortKey(o2));
  }
}
