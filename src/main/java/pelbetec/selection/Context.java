package pelbetec.selection;

import jclient.PageModel;

/**
 * The kind of window or table a selection comes from. It decides which actions and menus the
 * selection offers.
 */
public enum Context
{
    UNKNOWN(0),
    TRADING_PAGE(Context.PAGE_ACTIONS),
    QUOTE_MATRIX_PAGE(Context.PAGE_ACTIONS),
    NON_TRADING_PAGE(Context.PAGE_ACTIONS & ~Context.TRADE),
    PREDEFINED_WATCHLIST(Context.PAGE_ACTIONS & ~Context.TRADE),
    ACCOUNT_PORTFOLIO(Context.PORTFOLIO_ACTIONS),
    ACTIVITY_MONITOR_PORTFOLIO(Context.PORTFOLIO_ACTIONS),
    IA_PORTFOLIOS(Context.PORTFOLIO_ACTIONS & ~Context.TRADE),
    BLOTTER(Context.TRADE | Context.TICKER_MENU | Context.PENDING),
    BLOTTER_ORDERS_PANEL(Context.TRADE | Context.TICKER_MENU | Context.BLOTTER_ORDERS | Context.PENDING),
    IW_ORDERS(Context.TRADE | Context.TICKER_MENU | Context.PENDING),
    ORDER_ENTRY(Context.TRADE | Context.TICKER_MENU | Context.MD_SUBSCRIPTION),
    ORDER_TICKET_QUOTE_TABLE(Context.TRADE | Context.TICKER_MENU),
    ACCUMULATE_DISTRIBUTE_QUOTE_TABLE(Context.TRADE | Context.TICKER_MENU),
    EARLY_OPTION_EXERCISE(Context.TRADE | Context.TICKER_MENU),
    OPTION_TRADER(Context.TRADE | Context.TICKER_MENU | Context.TOOLS | Context.CHARTS | Context.LEGS | Context.UNDERLYING | Context.OPTION),
    SPREAD_BUILDER(Context.TRADE | Context.TICKER_MENU | Context.TOOLS | Context.CHARTS),
    PROBABILITY_LAB(Context.TRADE | Context.TICKER_MENU | Context.TOOLS),
    VOLATITY_LAB(Context.TICKER_MENU | Context.INFO_TOOLS),
    SIDECAR_SCANNER(Context.TRADE | Context.TICKER_MENU | Context.TOOLS | Context.CHARTS),
    MUTUAL_FUND_COMPARISON(Context.TICKER_MENU | Context.INFO_TOOLS),
    ANALYST_ACTIONS(Context.TICKER_MENU | Context.INFO_TOOLS),
    PERFORMANCE_GRAPH(Context.INFO_TOOLS | Context.BENCHMARKER),
    PNL_CURVES(Context.INFO_TOOLS),
    COMPLEX(Context.TRADE | Context.TICKER_MENU);

    private static final int TRADE = 1;
    private static final int TICKER_MENU = 1 << 1;
    private static final int TRADING_TOOLS = 1 << 2;
    private static final int INFO_TOOLS = 1 << 3;
    private static final int UNDERLYING = 1 << 4;
    private static final int RFQ = 1 << 5;
    private static final int LEGS = 1 << 6;
    private static final int CHARTS = 1 << 7;
    private static final int WHAT_IF = 1 << 8;
    private static final int ADD_POSITION = 1 << 9;
    private static final int CONTRACT_EDIT = 1 << 10;
    private static final int ORDER_PRESETS = 1 << 11;
    private static final int DISPLAY_MODE = 1 << 12;
    private static final int EXECUTIONS = 1 << 13;
    private static final int EDIT = 1 << 14;
    private static final int PAGE = 1 << 15;
    private static final int PORTFOLIO = 1 << 16;
    private static final int BLOTTER_ORDERS = 1 << 17;
    private static final int OPTION = 1 << 18;
    private static final int MD_SUBSCRIPTION = 1 << 19;
    private static final int BENCHMARKER = 1 << 20;
    private static final int PASTE = 1 << 21;
    private static final int PENDING = 1 << 22;
    private static final int OPTION_TOOL = 1 << 23;

    private static final int TOOLS = TRADING_TOOLS | INFO_TOOLS;
    private static final int PAGE_ACTIONS = TRADE | TICKER_MENU | TOOLS | UNDERLYING | RFQ | LEGS | CHARTS | WHAT_IF
            | ADD_POSITION | CONTRACT_EDIT | ORDER_PRESETS | DISPLAY_MODE | EXECUTIONS | EDIT | PAGE | MD_SUBSCRIPTION
            | BENCHMARKER | PASTE | OPTION_TOOL;
    private static final int PORTFOLIO_ACTIONS = TRADE | TICKER_MENU | TOOLS | UNDERLYING | CHARTS | EXECUTIONS
            | PORTFOLIO | BENCHMARKER | OPTION_TOOL;

    private final int m_flags;

    Context(int flags)
    {
        m_flags = flags;
    }

    private boolean has(int flag)
    {
        return (m_flags & flag) != 0;
    }

    /**
     * @return TRADING_PAGE for pages that take orders, NON_TRADING_PAGE for other pages, UNKNOWN
     *         without a page
     */
    public static Context getByPage(PageModel page)
    {
        if (page == null)
        {
            return UNKNOWN;
        }
        return page.supportsOrders() ? TRADING_PAGE : NON_TRADING_PAGE;
    }

    public boolean canCreateOrders()
    {
        return has(TRADE);
    }

    public boolean canShowTradeMenu()
    {
        return has(TRADE);
    }

    public boolean canShowTickerPopupMenu()
    {
        return has(TICKER_MENU);
    }

    public boolean canShowTradingToolsMenu()
    {
        return has(TRADING_TOOLS);
    }

    public boolean canShowInfoToolsMenu()
    {
        return has(INFO_TOOLS);
    }

    public boolean canShowUnderlyingContract()
    {
        return has(UNDERLYING);
    }

    public boolean canShowRFQ()
    {
        return has(RFQ);
    }

    public boolean canShowLegs()
    {
        return has(LEGS);
    }

    public boolean canShowNextContract()
    {
        return has(LEGS);
    }

    public boolean canShowChartsMenus()
    {
        return has(CHARTS);
    }

    public boolean canShowWhatIf()
    {
        return has(WHAT_IF);
    }

    public boolean canShowAddPosition()
    {
        return has(ADD_POSITION);
    }

    public boolean canEnterCusip()
    {
        return has(CONTRACT_EDIT);
    }

    public boolean canEditDividends()
    {
        return has(CONTRACT_EDIT);
    }

    public boolean canConfigureOrderPresets()
    {
        return has(ORDER_PRESETS);
    }

    public boolean canShowContractDisplayMode()
    {
        return has(DISPLAY_MODE);
    }

    public boolean canShowExecutions()
    {
        return has(EXECUTIONS);
    }

    public boolean canShowEditSection()
    {
        return has(EDIT);
    }

    public boolean isPageSupported()
    {
        return has(PAGE);
    }

    public boolean isPortfolioPage()
    {
        return has(PORTFOLIO);
    }

    public boolean isBlotterOrdersPanel()
    {
        return has(BLOTTER_ORDERS);
    }

    public boolean isOptionTrader()
    {
        return has(OPTION);
    }

    public boolean canLaunchMdSubscription()
    {
        return has(MD_SUBSCRIPTION);
    }

    public boolean canPasteTicker()
    {
        return has(PASTE);
    }

    /**
     * @return true for windows listing pending orders
     */
    public boolean isPendingPage()
    {
        return has(PENDING);
    }

    public boolean canShowOptionTrader()
    {
        return has(OPTION_TOOL);
    }

    public boolean canCutRow()
    {
        return has(EDIT);
    }

    public boolean canShowBenchmarker()
    {
        return has(BENCHMARKER);
    }
}
