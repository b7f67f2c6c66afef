package veldaren.wintab;

/**
 * Gives the selection of a window tab's context: the context itself is what is selected in it.
 */
public class WintabSelectionProvider extends TabSelectionProvider
{
    public WintabSelectionProvider(Object context)
    {
        super(context);
    }
}
