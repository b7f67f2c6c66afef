package pelbetec.selection;

/**
 * Gives the selected items of a window.
 */
public interface SelectionMode
{
    /** A window that supports selection but has nothing selected. */
    SelectionMode EMPTY = new SelectionProvider(null, Context.UNKNOWN);

    /** A window without selection support. */
    SelectionMode NONE = new SelectionProvider(null, Context.UNKNOWN);

    /** The selection of whatever window has the focus. */
    SelectionMode DEFAULT = new SelectionProvider(null, Context.UNKNOWN);

    /**
     * @return the items selected now, never null
     */
    SelectedItem[] getItems();

    /**
     * @return the source whose selection this mode gives
     */
    SelectionSource getSource();

    default SelectedItem[] getSelectedItems()
    {
        return getItems();
    }
}
