/*
 * Builds a table once, at class load, from each BacktestingModelEvent.Type ordinal to a fixed case
 * number from 1 to 17. The number is set per named constant rather than per position, so the table
 * stays correct if the enum's constants are reordered.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.BacktestingModelEvent;

class EventTypeMap {
    /**
     * Sized to the enum's current constant count, so every ordinal is a valid index. Entries for
     * constants not named below stay 0, which marks an unmapped type.
     */
    static final int[] eventTypeOrdinals = new int[BacktestingModelEvent.Type.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the loaded enum raises
        // NoSuchFieldError and leaves only that entry at 0 instead of failing class
        // initialisation.
        try {
            // For example, if CLEAN is declared third in the enum, eventTypeOrdinals[2] becomes 1.
            // Reordering the enum changes the index but not the stored 1.
            eventTypeOrdinals[BacktestingModelEvent.Type.CLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.INITIALIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.INITIALIZE_WITH_CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.PARTITION_LIST_SET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.PARTITION_LIST_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.STRATEGY_CHANGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.STRATEGY_CLEAN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.STRATEGY_SET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.STRATEGY_SET_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.STRATEGY_INVESTMENTS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.STRATEGY_INVESTMENTS_ERROR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.PARTITION_CLEAN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.PARTITION_SET.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.PARTITION_UNITS_SET.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.BENCHMARK_UNITS_SET.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.STRATEGY_UNITS_SET.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[BacktestingModelEvent.Type.ALLOCATIONS_SET.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
    }
}
