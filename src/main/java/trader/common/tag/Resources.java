package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class Resources
{
    private Resources()
    {
    }

    public static final ActionTag DOWN = new ActionTag("DOWN");
    public static final ActionTag FRAME_TITLE = new ActionTag("FRAME_TITLE");
    public static final ActionTag UP = new ActionTag("UP");
}
