package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class TextKeys
{
    private TextKeys()
    {
    }

    public static final ActionTag AWAY_PORTFOLIO = new ActionTag("AWAY_PORTFOLIO");
    public static final ActionTag CASH_NOTICE = new ActionTag("CASH_NOTICE");
    public static final ActionTag MODELS_INACTIVE = new ActionTag("MODELS_INACTIVE");
    public static final ActionTag MODEL_SETUP_OPTION = new ActionTag("MODEL_SETUP_OPTION");
}
