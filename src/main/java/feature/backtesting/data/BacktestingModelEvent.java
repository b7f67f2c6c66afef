package feature.backtesting.data;

/**
 * The events that a backtesting tile model sends to its views.
 */
public class BacktestingModelEvent {

    /**
     * What changed in the model.
     */
    public enum Type {
        INITIALIZE,
        INITIALIZE_WITH_CONTENT,
        CLEAN,
        OBSERVING_STATUS,
        MARKET_DATA_PERMISSIONS,
        ALLOCATIONS_SET,
        BENCHMARK_UNITS_SET,
        BENCHMARK_UNITS_ERROR,
        PARTITION_CLEAN,
        PARTITION_LIST_SET,
        PARTITION_LIST_ERROR,
        PARTITION_SET,
        PARTITION_UNITS_SET,
        STRATEGY_CHANGE,
        STRATEGY_CLEAN,
        STRATEGY_SET,
        STRATEGY_SET_ERROR,
        STRATEGY_INVESTMENTS,
        STRATEGY_INVESTMENTS_ERROR,
        STRATEGY_UNITS_SET,
        PROPERTY,
        REBALANCE,
        COPY,
        SAVED,
        ENABLE,
        LOAD,
        SET_BENCHMARK,
        SET_NAME,
        SET_SETTINGS,
        UPDATE,
        ADD_STRATEGY,
        SCAN_DATA
    }

    private BacktestingModelEvent() {
    }
}
