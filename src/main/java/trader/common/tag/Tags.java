package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class Tags
{
    private Tags()
    {
    }

    public static final ActionTag ALL_EXPIRIES_LABEL = new ActionTag("ALL_EXPIRIES_LABEL");
    public static final ActionTag ANALYSIS_ERROR = new ActionTag("ANALYSIS_ERROR");
    public static final ActionTag ASCENDING = new ActionTag("ASCENDING");
    public static final ActionTag AUX_PRICE_LABEL = new ActionTag("AUX_PRICE_LABEL");
    public static final ActionTag BASIC_HEADER = new ActionTag("BASIC_HEADER");
    public static final ActionTag CANCEL_CAPTION = new ActionTag("CANCEL_CAPTION");
    public static final ActionTag COMPETITION_MSG = new ActionTag("COMPETITION_MSG");
    public static final ActionTag COMPETITION_TITLE = new ActionTag("COMPETITION_TITLE");
    public static final ActionTag CONTINUE_LOGIN_CAPTION = new ActionTag("CONTINUE_LOGIN_CAPTION");
    public static final ActionTag CONTINUE_RECONNECT_CAPTION = new ActionTag("CONTINUE_RECONNECT_CAPTION");
    public static final ActionTag CONTINUOUS_HEADER = new ActionTag("CONTINUOUS_HEADER");
    public static final ActionTag DATA_NOT_LOADED = new ActionTag("DATA_NOT_LOADED");
    public static final ActionTag DEFAULT = new ActionTag("DEFAULT");
    public static final ActionTag DESCENDING = new ActionTag("DESCENDING");
    public static final ActionTag DETAILS_LINE = new ActionTag("DETAILS_LINE");
    public static final ActionTag EXIT_DIALOG_MSG = new ActionTag("EXIT_DIALOG_MSG");
    public static final ActionTag EXIT_DIALOG_TITLE = new ActionTag("EXIT_DIALOG_TITLE");
    public static final ActionTag JUST_SWITCHED_MSG = new ActionTag("JUST_SWITCHED_MSG");
    public static final ActionTag LIMIT_BID_ASK_MARKETABLE = new ActionTag("LIMIT_BID_ASK_MARKETABLE");
    public static final ActionTag LIMIT_BID_ASK_NON_MARKETABLE = new ActionTag("LIMIT_BID_ASK_NON_MARKETABLE");
    public static final ActionTag LOGIN_PROGRESS_LINK = new ActionTag("LOGIN_PROGRESS_LINK");
    public static final ActionTag MARKET = new ActionTag("MARKET");
    public static final ActionTag MARKET_ON_CLOSE = new ActionTag("MARKET_ON_CLOSE");
    public static final ActionTag MARKET_ON_OPEN = new ActionTag("MARKET_ON_OPEN");
    public static final ActionTag NO_PARTITION = new ActionTag("NO_PARTITION");
    public static final ActionTag ORDER_TYPE_HELP = new ActionTag("ORDER_TYPE_HELP");
    public static final ActionTag ORDER_TYPE_HINT = new ActionTag("ORDER_TYPE_HINT");
    public static final ActionTag PDF_FEEDBACK_CATCH_ALL = new ActionTag("PDF_FEEDBACK_CATCH_ALL");
    public static final ActionTag PDF_FEEDBACK_DATA_ERROR = new ActionTag("PDF_FEEDBACK_DATA_ERROR");
    public static final ActionTag PDF_FEEDBACK_MARKET_NOT_OPEN = new ActionTag("PDF_FEEDBACK_MARKET_NOT_OPEN");
    public static final ActionTag PDF_FEEDBACK_NO_MARKET_DATA = new ActionTag("PDF_FEEDBACK_NO_MARKET_DATA");
    public static final ActionTag PEG_TO_BID_ASK_MARKETABLE = new ActionTag("PEG_TO_BID_ASK_MARKETABLE");
    public static final ActionTag PEG_TO_BID_ASK_NON_MARKETABLE = new ActionTag("PEG_TO_BID_ASK_NON_MARKETABLE");
    public static final ActionTag PERIOD = new ActionTag("PERIOD");
    public static final ActionTag POLICY_HELP = new ActionTag("POLICY_HELP");
    public static final ActionTag POLICY_HINT = new ActionTag("POLICY_HINT");
    public static final ActionTag POLICY_NOTE = new ActionTag("POLICY_NOTE");
    public static final ActionTag POLICY_OFF = new ActionTag("POLICY_OFF");
    public static final ActionTag POLICY_ON = new ActionTag("POLICY_ON");
    public static final ActionTag RANKING_LIMIT = new ActionTag("RANKING_LIMIT", "Ranking limit: {0}");
    public static final ActionTag READ_ONLY_ACTION_CAPTION = new ActionTag("READ_ONLY_ACTION_CAPTION");
    public static final ActionTag READ_ONLY_COMPETITION_MSG = new ActionTag("READ_ONLY_COMPETITION_MSG");
    public static final ActionTag READ_ONLY_COMPETITION_TITLE = new ActionTag("READ_ONLY_COMPETITION_TITLE");
    public static final ActionTag READ_ONLY_CONTINUE_CAPTION = new ActionTag("READ_ONLY_CONTINUE_CAPTION");
    public static final ActionTag READ_ONLY_NOTICE = new ActionTag("READ_ONLY_NOTICE");
    public static final ActionTag RESTRICTED_VALUES = new ActionTag("RESTRICTED_VALUES", "Restricted values: {0}");
    public static final ActionTag RETRY_CAPTION = new ActionTag("RETRY_CAPTION");
    public static final ActionTag SAVE_FAILED = new ActionTag("SAVE_FAILED");
    public static final ActionTag SORT = new ActionTag("SORT");
    public static final ActionTag SORT_ABS = new ActionTag("SORT_ABS");
    public static final ActionTag SORT_ABS_CONTINUOUS = new ActionTag("SORT_ABS_CONTINUOUS");
    public static final ActionTag SORT_BASIC = new ActionTag("SORT_BASIC");
    public static final ActionTag SORT_CONTINUOUS = new ActionTag("SORT_CONTINUOUS");
    public static final ActionTag STRATEGY_MESSAGE_CODE_1 = new ActionTag("STRATEGY_MESSAGE_CODE_1");
    public static final ActionTag STRATEGY_MESSAGE_CODE_6 = new ActionTag("STRATEGY_MESSAGE_CODE_6");
    public static final ActionTag SWITCH_RO_TO_RW_CAPTION = new ActionTag("SWITCH_RO_TO_RW_CAPTION");
    public static final ActionTag TEMPLATE_CHANGED = new ActionTag("TEMPLATE_CHANGED", "Template changed: {0}");
    public static final ActionTag TEMPLATE_MESSAGE = new ActionTag("TEMPLATE_MESSAGE", "Template message: {0}");
    public static final ActionTag TOTAL = new ActionTag("TOTAL");
    public static final ActionTag VWAP = new ActionTag("VWAP");
    public static final ActionTag reconnectNotice = new ActionTag("reconnectNotice");
}
