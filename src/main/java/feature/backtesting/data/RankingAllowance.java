/*
 * Decides whether a template's ranking selection passes an allowance check. It reads the
 * template's value for the ranking filter's single code, splits it on |, and collects matching
 * combo values whose permission is not granted; those with RESTRICTED access are the restricted
 * values.
 */
package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jutils.ErrorLog;

import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.ComboValue;
import scanner.permission.ScannerAccessLevel;

/**
 * 排名筛选的受限访问检查
 */
public class RankingAllowance {
    /**
     * 允许的数量
     */
    private final int allowance;
    /**
     * 排名筛选器
     */
    private final AbstractFilter rankingFilter;

    private final String rankingCode;

    public int getAllowance() {
        return allowance;
    }

    /**
     * The number of ranked values allowed: the same as {@link #getAllowance()}.
     */
    public int getLimit() {
        return getAllowance();
    }

    public RankingAllowance(final AbstractFilter rankingFilter, final int allowance) {
        this.rankingFilter = rankingFilter;
        this.allowance = allowance;

        // If the filter is null or does not report exactly one code, rankingCode stays null,
        // getCodes returns an empty list, and isAllowed is then true for every template.
        List<String> codes = Collections.emptyList();
        if (this.rankingFilter == null) {
            ErrorLog.logError("BTT: Ranking filter not defined for ranking allowance");
        } else {
            codes = this.rankingFilter.getCodes((ScanParameterResponse) null);
            if (codes.size() != 1) { // 代码必须只有一个
                ErrorLog.logFormatted("BTT: Invalid ranking filter %s : codes size is not 1: %s",
                    new Object[]{rankingFilter.getCode(), codes});
            }
        }

        this.rankingCode = codes.size() == 1 ? codes.get(0) : null;
    }

    /**
     * 验证模板的排名选择是否被允许
     *
     * @param btt 模板
     * @return 是否被容许
     */
    public boolean isAllowed(final BacktestingToolTemplate btt) {
        // True when nothing is restricted, or when allowance is positive and the collected count
        // reaches it. Example: allowance 2 with three collected values, one restricted, gives
        // true; allowance 0 with one restricted value gives false. The visitor runs twice, once
        // per getCodes call.
        return getRestrictedValues(btt).isEmpty() || allowance > 0 && getCodes(btt).size() >= allowance;
    }

    /**
     * 获取所有受限访问的值
     */
    public List<ComboValue> getRestrictedValues(final BacktestingToolTemplate theTemplate) {
        final List<ComboValue> values = getCodes(theTemplate);
        final List<ComboValue> returnValue = new ArrayList<>();

        for (final ComboValue value : values) {
            if (value.getPermission().getAccessLevel() == ScannerAccessLevel.RESTRICTED) {
                // 受限的访问权限
                returnValue.add(value);
            }
        }

        return returnValue;
    }

    private List<ComboValue> getCodes(final BacktestingToolTemplate btt) {
        final List<ComboValue> allComboValues = new ArrayList<>();
        if (btt == null) {
            return allComboValues;
        }
        if (rankingFilter == null) {
            return allComboValues;
        }
        if (this.rankingCode == null) {
            return allComboValues;
        }
        final String rankingValue = btt.getFilterValues().get(this.rankingCode);
        final List<String> rankingCodesList = new ArrayList<>();
        if (ErrorLog.isNotEmpty(rankingValue)) { // 按 | 拆分所选代码
            // The bar is escaped because split takes a regex; "A|B" yields A and B, and trailing
            // empty pieces are dropped.
            rankingCodesList.addAll(Arrays.asList(rankingValue.split("\\|")));
        }
        if (rankingCodesList.isEmpty()) {
            return allComboValues;
        }
        // ComboValueCollector fills allComboValues in place while the filter accepts it.
        this.rankingFilter.accept(new ComboValueCollector(this, rankingCodesList, allComboValues));
        return allComboValues;
    }
}
