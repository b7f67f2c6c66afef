package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import feature.portfoliobuilder.ui.PortfolioBuilderSettings;

import jutils.ErrorLog;
import jutils.Filter;

/**
 * What a rebalance of a partition starts from: its positions, the order types the account may use,
 * the balance the strategy aims at, how far the account is from it and the settings that decide
 * when to rebalance.
 */
public class RebalanceData {
    /** Every position. */
    public static final Filter<PositionRow> FILTER_ALL = new Filter<PositionRow>() {
        @Override
        public boolean accept(PositionRow item) {
            return true;
        }
    };
    /** The positions the strategy keeps. */
    public static final Filter<PositionRow> FILTER_OPEN = new PositionOpenFilter();
    /** The valid positions the strategy gives up. */
    public static final Filter<PositionRow> FILTER_CLOSED = new ActivePositionFilter();

    private final List<PositionRow> m_positions;
    private final List<BacktestingOrderType> m_allowedOrderTypes;
    private final double m_balanceValue;
    private final double m_balanceDiff;
    private final PortfolioBuilderSettings m_rebalanceSettings;
    private final boolean m_globalErrors;

    /**
     * @param balanceValue the share of the account that the strategy holds
     * @param balanceDiff the share that the rebalance changes
     * @param globalErrors true when checking the rebalance found errors that concern every order
     */
    public RebalanceData(List<PositionRow> positions, List<BacktestingOrderType> allowedOrderTypes, double balanceValue,
            double balanceDiff, PortfolioBuilderSettings rebalanceSettings, boolean globalErrors) {
        m_positions = Collections.unmodifiableList(new ArrayList<PositionRow>(positions));
        m_allowedOrderTypes = Collections.unmodifiableList(new ArrayList<BacktestingOrderType>(allowedOrderTypes));
        m_balanceValue = balanceValue;
        m_balanceDiff = balanceDiff;
        m_rebalanceSettings = rebalanceSettings;
        m_globalErrors = globalErrors;
    }

    public List<PositionRow> filterPositions(Filter<PositionRow> filter) {
        List<PositionRow> found = new ArrayList<PositionRow>();
        for (PositionRow position : m_positions) {
            if (filter.accept(position)) {
                found.add(position);
            }
        }
        return found;
    }

    public List<BacktestingOrderType> getAllowedOrderTypes() {
        return m_allowedOrderTypes;
    }

    public double getBalanceValue() {
        return m_balanceValue;
    }

    public double getBalanceDiff() {
        return m_balanceDiff;
    }

    public PortfolioBuilderSettings getRebalanceSettings() {
        return m_rebalanceSettings;
    }

    public boolean hasValidBalance() {
        return ErrorLog.isValid(m_balanceValue) && ErrorLog.isValid(m_balanceDiff);
    }

    public boolean hasGlobalErrorsFlag() {
        return m_globalErrors;
    }

    /**
     * True when the account already holds the strategy's balance, so no order is needed.
     */
    public boolean isValid() {
        return hasValidBalance() && m_balanceDiff == 0;
    }
}
