/*
 * Names the help topics the application can open, one shared HelpPage constant per topic key, and
 * opens a topic in the HelpViewer. Each constant stores a key string that showHelp passes to
 * HelpViewer.show. DEFAULT holds no key and is recognized by identity, so showHelp only warns for
 * it. The constants are static and the key is settable, so a change made through setHelpUrl is
 * seen by every user of that constant.
 */
package trader.common;

public class HelpPage extends obtator.trader.common.HelpTarget {

    /**
     * Built with a null key; showHelp matches it by reference, so any other page with a null key
     * logs a different warning instead.
     */
    public static final HelpPage DEFAULT = new HelpPage ();
    /**
     * Keys are handed to the viewer as they stand; nothing here checks them against the help
     * content.
     */
    public static final HelpPage TRADER_OPTION_INTRO = new HelpPage (
            "MAKING_TRADES_OPTION_TRADER_OPTIONTRADERINTRO_HTM");
    public static final HelpPage ROLLOVER_OPTIONS_INTRO = new HelpPage (
            "MAKING_TRADES_ROLLOVER_OPTIONS_ROLLOVEROPTIONSINTRO_HTM");
    public static final HelpPage WRITE_OPTIONS_INTRO = new HelpPage (
            "MAKING_TRADES_WRITE_OPTIONS_WRITEOPTIONSINTRO_HTM");
    public static final HelpPage SPREAD_TRADER = new HelpPage (
            "MAKING_TRADES_SPREAD_TRADER_HTM");
    public static final HelpPage BOOK_TRADER_INTRO = new HelpPage (
            "MAKING_TRADES_BOOK_TRADER_INTROBOOKTRADER_HTM");
    public static final HelpPage MARKET_DEPTH = new HelpPage (
            "TWS_REFERENCE_INFORMATION_MARKET_DEPTH_HTM");
    public static final HelpPage ADD_PAGE = new HelpPage ("ADD_PAGE");
    public static final HelpPage ADDING_CONTRACT = new HelpPage (
            "USING_TWS_ADDING_CONTRACT_HTM");
    public static final HelpPage BASKET_ORDER = new HelpPage (
            "MAKING_TRADES_BASKETS_TRANSMIT_A_BASKET_ORDER_HTM");
    public static final HelpPage MARKET_SCANNER = new HelpPage (
            "TWS_REFERENCE_INFORMATION_MARKETSCANNER_HTM");
    public static final HelpPage WORKSPACE = new HelpPage (
            "USING_TWS_WORKSPACE_HTM");
    public static final HelpPage PRICE_MOVEMENT_ALARM = new HelpPage (
            "MONITORING_TRADES_AND_ACCOUNTS_SET_PRICE_MOVEMENT_ALARM_HTM");
    public static final HelpPage CHART = new HelpPage (
            "MONITORING_TRADES_AND_ACCOUNTS_CHART_HTM");
    public static final HelpPage REAL_TIME_CHARTS = new HelpPage (
            "REAL_TIME_CHARTS");
    public static final HelpPage CHART_STUDIES = new HelpPage (
            "TECHNICALS_CHART_STUDIES_HTM_SIMPLE");
    public static final HelpPage SHOW_HIDE_ARB = new HelpPage (
            "MONITORING_TRADES_AND_ACCOUNTS_SHOW_HIDE_ARB_HTM");
    public static final HelpPage OPTION_EXERCISE = new HelpPage (
            "SCREENS_OPTIONEXERCISE_HTM");
    public static final HelpPage EXECUTIONS = new HelpPage (
            "SCREENS_EXECUTIONS_HTM");
    public static final HelpPage ISW = new HelpPage ("USING_TWS_ISW_HTM");
    public static final HelpPage ACCOUNT_INFORMATION = new HelpPage (
            "SCREENS_ACCOUNT_INFORMATION_HTM");
    public static final HelpPage COMBO_HOW_TO = new HelpPage (
            "MAKING_TRADES_COMBOHOWTO_HTM");
    public static final HelpPage HOT_KEYS = new HelpPage (
            "SETTING_USER_PREFERENCES_MAPPING_HOT_KEYS_HTM");
    public static final HelpPage ALERTS = new HelpPage ("ALERTS_MAIN_HTM");
    /**
     * Unlike DEFAULT, a page with an empty key passes the null check in showHelp and is handed to
     * the viewer.
     */
    public static final HelpPage EMPTY_Z = new HelpPage ("");
    public static final HelpPage REBALANCE = new HelpPage (
            "MONITORING_TRADES_AND_ACCOUNTS_REBALANCE_HTM");
    public static final HelpPage OPTION_ANALYTICS = new HelpPage (
            "INTERACTIVE_ANALYTICS_OPTIONANALYTICS_ANALYTICS_HTM");
    public static final HelpPage MODEL_EDITOR_INTRO = new HelpPage (
            "INTERACTIVE_ANALYTICS_MODELEDITOR_INTRO_HTM");
    public static final HelpPage EMPTY_D = new HelpPage ("");
    public static final HelpPage EMPTY_E = new HelpPage ("");
    public static final HelpPage EMPTY_F = new HelpPage ("");

    public static final HelpPage SPREAD_WIZARD = new HelpPage (
            "SPREADTRADER_OPTIONWIZARD");
    public static final HelpPage FX_TRADER = new HelpPage ("FX_TRADER");
    public static final HelpPage RSS_CONFIG = new HelpPage ("RSS_CONFIG_HTM");
    public static final HelpPage BLOTTER = new HelpPage ("BLOTTER_HTM");
    public static final HelpPage RSS_FEED = new HelpPage ("RSS");
	/**
	 * Repeats the key of RSS_FEED; the two are separate instances, so identity checks tell them
	 * apart while the viewer receives the same key.
	 */
	public static final HelpPage RSS_FEED_ALT = new HelpPage("RSS");
    public static final HelpPage GREEK_PORTFOLIO = new HelpPage("GREEK_PORTFOLIO");
    public static final HelpPage GROUPING = new HelpPage("USING_TWS_GROUPING_HTM");
	public static final HelpPage FUNDAMENTALS = new HelpPage("FUNDAMENTALS");
    public static final HelpPage FUNDAMENTALS_PAGE = new HelpPage ("FUNDAMENTALS_PAGE");
    public static final HelpPage ALGO_TRADER = new HelpPage ("ALGO_TRADER_HTM");
    public static final HelpPage STOCK_LOAN_BORROW = new HelpPage ("STOCK_LOAN_BORROW");
    public static final HelpPage YIELD_OPTIMIZER = new HelpPage ("YIELD_OPTIMIZER");
    public static final HelpPage QUOTE_MATRIX = new HelpPage ("QUOTE_MATRIX");
    public static final HelpPage STREET_CALENDAR = new HelpPage ("STREET_CALENDAR");
    public static final HelpPage EMPTY_V = new HelpPage ("");
    public static final HelpPage ACTIVITY_MONITOR = new HelpPage ("ACTIVITY_MONITOR");
    public static final HelpPage OPTION_CHAIN_HELP = new HelpPage ("OPTION_CHAIN_HELP");
    public static final HelpPage TOOLBOX = new HelpPage ("TOOLBOX");
    public static final HelpPage FX_MATRIX = new HelpPage ("FX_MATRIX");
    public static final HelpPage EMPTY_AB = new HelpPage ("");
    public static final HelpPage DIVIDEND_SCHEDULE = new HelpPage ("DIVIDEND_SCHEDULE");
    public static final HelpPage EMPTY_CB = new HelpPage ("");
    public static final HelpPage EMPTY_DB = new HelpPage ("");
    public static final HelpPage EMPTY_EB = new HelpPage ("");
    public static final HelpPage EMPTY_FB = new HelpPage ("");
    public static final HelpPage MOSAIC_MARKET_DEPTH = new HelpPage("MOSAIC_MARKET_DEPTH");
    public static final HelpPage QUOTE_DETAILS = new HelpPage("QUOTE_DETAILS");
    public static final HelpPage EMPTY_IB = new HelpPage("");
    public static final HelpPage SCALETRADER_SUMMARY = new HelpPage("SCALETRADER_SUMMARY");
    /**
     * Same key as TOOLBOX but a separate instance, as with RSS_FEED_ALT.
     */
    public static final HelpPage TOOLBOX_ALT = new HelpPage("TOOLBOX");
    public static final HelpPage PENDING_ORDERS = new HelpPage ("MONITORING_TRADES_AND_ACCOUNTS_VIEWING_PENDING_ORDERS_HTM");  
    public static final HelpPage AUDIT_TRAIL = new HelpPage ("MONITORING_TRADES_AND_ACCOUNTS_AUDITTRAIL_HTM"); 
    public static final HelpPage TIME_AND_SALES = new HelpPage ("TIME_AND_SALES");
    public static final HelpPage PRICE_HISTORY = new HelpPage("PRICE_HISTORY");
    public static final HelpPage INDEX_TRADER= new HelpPage("INDEX_TRADER");
    public static final HelpPage PORTFOLIO_PAGE = new HelpPage ("PORTFOLIO_PAGE");
    public static final HelpPage MANDATORY_PREFERENCES = new HelpPage("SETTING_USER_PREFERENCES_OMMANDATORY_HTM");
    public static final HelpPage OPTION_MODELER = new HelpPage("OPTION_MODELER");
    public static final HelpPage EMPTY_TB = new HelpPage("");
    public static final HelpPage WORKSPACE_EDITOR = new HelpPage("WORKSPACE_EDITOR");
    public static final HelpPage UPDATE_ORDERS = new HelpPage("UPDATE_ORDERS");
    public static final HelpPage ACCOUNT_MARGIN = new HelpPage("SCREENS_ACCOUNT_MARGIN_HTM");
    public static final HelpPage CHECK_RISK = new HelpPage("CHECK_RISK");
    public static final HelpPage CUSTOM_SECURITY = new HelpPage("CUSTOM_SECURITY");
    public static final HelpPage OPTION_SPREAD_HELP = new HelpPage("OPTION_SPREAD_HELP");
    public static final HelpPage SPREAD_SCANNER_HELP = new HelpPage("SPREAD_SCANNER_HELP");
    public static final HelpPage SHORT_SELL_FIELDS = new HelpPage("SHORT_SELL_FIELDS");
    public static final HelpPage OPTION_STRATEGY = new HelpPage("OPTION_STRATEGY");
    public static final HelpPage PROBABILITY_LAB = new HelpPage("PROBABILITY_LAB");
    public static final HelpPage VOLATILITY_LAB = new HelpPage("VOLATILITY_LAB");
    public static final HelpPage EMPTY_FB_ALT = new HelpPage("");
    public static final HelpPage BENCHMARKER = new HelpPage("BENCHMARKER");
    public static final HelpPage PBI = new HelpPage("PBi");
    public static final HelpPage COMBO_ORDER = new HelpPage("COMBO_ORDER");

    /**
     * The key handed to HelpViewer; null for DEFAULT.
     */
    private String helpUrl;

    public String getHelpUrl() {
        return this.helpUrl;
    }

    /**
     * Changes the shared constant itself, so every holder of this page sees the new key.
     */
    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    /**
     * Protected constructors let subclasses define further pages while other code uses the
     * constants.
     */
    protected HelpPage() {
        this (null);
    }

    protected HelpPage(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    /**
     * Returns null for every page; no label is supplied here.
     */
    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public void showHelp() {
        // Identity test: only the DEFAULT instance stops here, and it returns before any viewer
        // call.
        if (this == HelpPage.DEFAULT) {
            jutils.ErrorLog.warn("help button should not be visible if help url is not available");
            return;
        }
        // Read through the getter, so a subclass override of getHelpUrl is honored.
        String helpUrl = getHelpUrl();
        if (helpUrl != null) {
            jhelp.HelpViewer.getInstance().show(helpUrl);
        } else {
            // A null key logs the page's toString instead of opening the viewer, and nothing is
            // thrown.
            jutils.ErrorLog.warn("link is not available for [" + this + "]");
        }
    }

}
