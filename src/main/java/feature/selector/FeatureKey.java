package feature.selector;

import jclient.AppContext;

import obtator.feature.configure.language.Language;

/**
 * The features of the application that the feature selector switches on and off. Each key
 * reads its state from the feature selector of the running application.
 */
public enum FeatureKey implements SelectorFeature, Feature {
    ADVANCED_ORDER_MANAGEMENT,
    ALERTS,
    ARBITRAGE_METER,
    BALANCES,
    CHARTS,
    CHECK_RISK,
    COLUMNS,
    COLUMN_10_FEATURE,
    COLUMN_11_FEATURE,
    COLUMN_12_FEATURE,
    COLUMN_3100_FEATURE,
    COLUMN_3110_FEATURE,
    COLUMN_3160_FEATURE,
    COLUMN_3240_FEATURE,
    COLUMN_3260_FEATURE,
    COLUMN_3265_FEATURE,
    COLUMN_3460_FEATURE,
    COLUMN_530_FEATURE,
    COLUMN_75_FEATURE,
    COMPLEX,
    CONDITIONS,
    CROSS_ORDERS,
    CURRENT_PRICE,
    EDIT,
    EXECUTIONS,
    GROUPING,
    INFORMATION_TOOLS,
    LAYOUT_HEADER_FEATURE,
    LAZY_CONTENT,
    LIMITS,
    LIQUIDATE_LAST,
    LOAN_SHARES,
    MARGIN,
    MULTI_COLUMN_FEATURE,
    NEXT_CONTRACT,
    NONE,
    OPTIONS_CROSS,
    OPTION_EXERCISE,
    OPTION_EXERCISE_DELTA,
    OPTION_TRADER,
    ORDER_DEFAULTS,
    ORDER_TICKET,
    PEG_TO_BENCH,
    PNL,
    PNL_CURVES,
    PORTFOLIO_ENHANCER,
    PORTFOLIO_VIEW,
    PROBABILITY_LAB,
    PROXY_MODE,
    REBALANCE,
    RESEARCH,
    RFQ,
    RISK_NAVIGATOR,
    RISK_VIEW,
    SCALE_ORDERS,
    SECONDARY_SPEC_FEATURE,
    SET_ALARM,
    SHOW_UNDERLYING,
    TABLE_COLUMN_FEATURE,
    TAX_REPORTS,
    TERTIARY_SPEC_FEATURE,
    TOPIC_CHOOSER,
    TRADING_TOOLS,
    TRANSFERS,
    WATCHLISTS,
    WHAT_IF,
    WORKSPACES,
    WORKSPACE_SUPPORT,
    YIELD;

    public static final SelectorFeature[] EMPTY = new SelectorFeature[0];

    private static FeatureSelector selector() {
        return AppContext.getInstance().getFeatureSelector();
    }

    public String id() {
        return name().toLowerCase();
    }

    @Override
    public String getId() {
        return id();
    }

    @Override
    public FeatureKey getKey() {
        return this;
    }

    /**
     * @return the language resource's text for the feature's id, else the name of the constant in
     *         words, e.g. "Option trader"
     */
    @Override
    public String getName() {
        String words = name().replace('_', ' ').toLowerCase();
        return Language.translate(id(), Character.toUpperCase(words.charAt(0)) + words.substring(1));
    }

    /**
     * A feature is on until it is switched off; without a running application every feature is
     * on.
     */
    @Override
    public boolean isEnabled() {
        return !AppContext.isInitialized() || selector().isEnabled(this);
    }

    @Override
    public boolean isActive() {
        return isEnabled();
    }

    @Override
    public void reset() {
        selector().setEnabled(this, true);
    }

    @Override
    public void setModified(boolean modified, boolean notify) {
        selector().setModified(this, modified, notify);
    }

    @Override
    public void fireChanged() {
        selector().fireChanged(this);
    }
}
