/*
 * Visits a ranking filter and adds, to the caller's matches list, each combo value whose code is
 * in the caller's code list and whose permission is not granted for the visited filter.
 * RankingAllowance builds it with both lists and reads matches afterwards.
 */
package feature.backtesting.data;

import java.util.List;

import scanner.filter.AbstractField;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.FilterVisitor;
import scanner.filter.InvestmentRuleSortingFilter;
import scanner.filter.ListFilter;
import scanner.filter.SimpleFilter;
import scanner.filter.SwitchFilter;

class ComboValueCollector extends FilterVisitor {
    final RankingAllowance owner;
    final List matches;
    final List codes;

    ComboValueCollector(final RankingAllowance rankingAllowance, final List codes, final List matches) {
        this.owner = rankingAllowance;
        this.codes = codes;
        this.matches = matches;
    }

    /**
     * ListFilter, SwitchFilter and InvestmentRuleSortingFilter all pass to collect(SimpleFilter),
     * which compiles only because each of them is a SimpleFilter subtype.
     */
    @Override
    public void visit(final ListFilter listFilter) {
        collect(listFilter);
    }

    @Override
    public void visit(final SwitchFilter switchFilter) {
        collect(switchFilter);
    }

    @Override
    public void visit(final InvestmentRuleSortingFilter investmentRuleSortingFilter) {
        collect(investmentRuleSortingFilter);
    }

    @Override
    public void visit(final SimpleFilter aFilter) {
        collect(aFilter);
    }

    // 收集代码在列表中且对该筛选器未被许可的值
    private void collect(final SimpleFilter aFilter) {
        final AbstractField fieldOfFilter = aFilter.getField();
        // Fields that are not a ComboField add nothing.
        if (fieldOfFilter instanceof ComboField) {
            final ComboField comboField = (ComboField) fieldOfFilter;
            for (final ComboValue comboValue : comboField.getValues()) {
                if (codes.contains(comboValue.getCode()) && !comboValue.getPermission().isGranted(aFilter)) {
                    matches.add(comboValue);
                }
            }
        }
    }
}
