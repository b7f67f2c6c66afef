package feature.backtesting.data;

import scanner.ScanParameterResponse;

/**
 * The configuration of the backtesting tool together with what is derived from it: the
 * validation rules and the ranking allowance.
 */
public class BacktestingDataSet extends BacktestingScanConfig implements ToolConfiguration {
    private final ValidationRules m_checker;
    private final RankingAllowance m_rankingAllowance;

    public BacktestingDataSet(ScanParameterResponse parameters) {
        super(parameters);
        m_checker = isValid() ? ValidationRules.fromResponse(parameters) : ValidationRules.INSTANCE;
        m_rankingAllowance = isValid() ? new RankingAllowance(getFilter("BT_RANKING_CRITERIA"),
                getInt("rankingAllowance")) : null;
    }

    /**
     * True once the scanner parameters hold the tool's configuration.
     */
    @Override
    public boolean isLoaded() {
        return isValid();
    }

    @Override
    public BacktestingScanConfig getConfig() {
        return isValid() ? this : null;
    }

    @Override
    public FilterFactory getFilterFactory() {
        return this;
    }

    public ValidationRules getChecker() {
        return m_checker;
    }

    public RankingAllowance getRankingAllowance() {
        return m_rankingAllowance;
    }
}
