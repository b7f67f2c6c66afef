package feature.portfoliobuilder.ui;

import java.text.DecimalFormat;

/**
 * The measures of a backtested strategy's performance: each has the tag that its values are
 * stored under and knows how to show them.
 */
public enum BacktestingStrategyPerformanceDetailsTag {
    TOTAL_RETURN("TotRet", "Total Return", true),
    ANNUALIZED_RETURN("AnnRet", "Annualized Return", false),
    MAX_DRAWDOWN("MaxDD", "Max Drawdown", true);

    private final String m_tag;
    private final String m_label;
    private final boolean m_absAllowed;

    BacktestingStrategyPerformanceDetailsTag(String tag, String label, boolean absAllowed) {
        m_tag = tag;
        m_label = label;
        m_absAllowed = absAllowed;
    }

    public String tag() {
        return m_tag;
    }

    public String getLabel() {
        return m_label;
    }

    /**
     * True when the measure may be shown as an amount of money rather than a share.
     */
    public boolean allowAbsValue() {
        return m_absAllowed;
    }

    /**
     * The share as a percentage, such as "12.34%" for 0.1234.
     */
    public String format(Double value) {
        return new DecimalFormat("0.00%").format(value.doubleValue());
    }

    /**
     * The amount with thousands separators and no decimals, such as "10,000".
     */
    public String formatAbs(double value) {
        return new DecimalFormat("#,##0").format(value);
    }
}
