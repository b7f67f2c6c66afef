package pelbetec.selection;

import belvalio.WindowGroup;

/**
 * Makes selections from the selection sources of windows.
 */
public final class SelectionFactory
{
    private SelectionFactory()
    {
    }

    /**
     * @param source  source of the items, a source without selection gives an empty selection
     * @param group   window group of the window, null if not known
     * @return the selection of the source now
     */
    public static Selection create(SelectionSource source, WindowGroup group)
    {
        SelectionMode mode = source == null ? SelectionMode.NONE : source.getSelectionProvider();
        SelectedItem[] items = mode == null ? new SelectedItem[0] : mode.getItems();
        if (mode instanceof SelectionProvider)
        {
            SelectionProvider provider = (SelectionProvider)mode;
            return new Selection(items, provider.getContext(), items, provider.getHotkeyHandler(), group);
        }
        return new Selection(items, Context.UNKNOWN, items, null, group);
    }
}
