package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class GlobalResorces
{
    private GlobalResorces()
    {
    }

    public static final ActionTag REVERSE_ALL_POSITIONS = new ActionTag("REVERSE_ALL_POSITIONS");
    public static final ActionTag REVERSE_POSITION = new ActionTag("REVERSE_POSITION");
    public static final ActionTag REVERSE_SELECTED_POSITIONS = new ActionTag("REVERSE_SELECTED_POSITIONS");
    public static final ActionTag ROLL = new ActionTag("ROLL");
    public static final ActionTag SAVE_ORDER = new ActionTag("SAVE_ORDER");
    public static final ActionTag SAVE_TARGET_PERCENTAGES = new ActionTag("SAVE_TARGET_PERCENTAGES");
    public static final ActionTag SCALE_ORDERS = new ActionTag("SCALE_ORDERS");
    public static final ActionTag SEARCH = new ActionTag("SEARCH");
    public static final ActionTag SELL = new ActionTag("SELL");
    public static final ActionTag SELL_FACILITATION = new ActionTag("SELL_FACILITATION");
    public static final ActionTag SELL_FACILITATION_ALTERNATE = new ActionTag("SELL_FACILITATION_ALTERNATE");
    public static final ActionTag SELL_SOLICITATION = new ActionTag("SELL_SOLICITATION");
    public static final ActionTag SET_ALARM = new ActionTag("SET_ALARM");
    public static final ActionTag SET_TARGET_PERCENT = new ActionTag("SET_TARGET_PERCENT");
}
