package veldaren.wintab;

/**
 * The selection of a window tab's context: the rows selected in the tables of its tabs.
 */
public class WintabSelectionProvider extends TabSelectionProvider
{
    public WintabSelectionProvider(WindowTabContext context)
    {
        super(context);
    }
}
