package pelbetec.selection;

/**
 * Notified when the selection of a window changes. Listeners that read the selection themselves
 * override refreshSelection only.
 */
public interface SelectionListener
{
    default void onSelectionChanged(Selection selection)
    {
        refreshSelection();
    }

    default void refreshSelection()
    {
    }
}
