package veldaren.sidecar;

/**
 * Kinds of content a sidecar can show. Reordering the constants changes ordinal() and the order of
 * values(), and any code that uses those would see the change.
 */
public enum SidecarType {
    // DesktopTab
    DESKTOP_TAB,
    // Watchlist
    WATCHLIST,
    // LastOrder
    LAST_ORDER,

    // ProbLab positions
    PROB_LAB_POSITIONS,
    // OptionChain
    OPTION_CHAIN,
    // OptionExercise
    OPTION_EXERCISE,
    // Mosaic Scanner
    MOSAIC_SCANNER,
    // Spread Scanner
    SPREAD_SCANNER,
    // Rollover details
    ROLLOVER_DETAILS,
    OPTION_SPREAD,
    // Custom spreads
    CUSTOM_SPREAD,
    PERFORMANCE_DETAILS,
    // Portfolio profile
    PORTFOLIO_PERFORMANCE_PROFILE,
    // Option selector
    OPTION_SELECTOR,
    // Cheat sheet
    CHEAT_SHEET,
    POSITION_ROLLOVER,
    // Desktop intro.
    DESKTOP_INTRO,
    // Test Order Entry
    TEST_ORDER_ENTRY,
    // Future selector
    FUTURE_SELECTOR,
    // Portfolio builders
    PORTFOLIO_BUILDER_LIBRARY,
    BENCHMARKER_TOOL,
    FYI_NOTIFICATIONS,
    PORTFOLIO_BUILDER_INVEST,
    PORTFOLIO_BUILDER_DIVEST, 
    PORTFOLIO_BUILDER_REBALANCE,
    PORTFOLIO_BUILDER_ORDERS,
    // Size Round Settings
    SIZE_ROUND_SETTINGS
}
