package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class ExchangeTable
{
    private ExchangeTable()
    {
    }

    public static final ActionTag CHAIN_TABLE = new ActionTag("CHAIN_TABLE");
    public static final ActionTag DEFAULT_ACTION = new ActionTag("DEFAULT_ACTION");
    public static final ActionTag MARKET_DATA = new ActionTag("MARKET_DATA");
    public static final ActionTag OPTION_TRADER = new ActionTag("OPTION_TRADER");
    public static final ActionTag TRADING = new ActionTag("TRADING");
}
