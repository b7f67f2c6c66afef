/*
 * Orders templates by the name that the rules panel's rule list gives each one, comparing the two
 * names with ErrorLog.compareText.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;

import java.util.Comparator;

class TemplateNameComparator
implements Comparator<BacktestingToolTemplate> {
    final StrategyRulesPanel panel;

    TemplateNameComparator(StrategyRulesPanel strategyRulesPanel) {
        this.panel = strategyRulesPanel;
    }

    @Override
    public int compare(BacktestingToolTemplate backtestingToolTemplate, BacktestingToolTemplate otherTemplate) {
        // The rule list is looked up again for each name, so the comparison always uses the
        // panel's current list.
        return jutils.ErrorLog.compareText(StrategyRulesPanel.ruleListOf(this.panel).getTemplateName(backtestingToolTemplate), StrategyRulesPanel.ruleListOf(this.panel).getTemplateName(otherTemplate));
    }

}
