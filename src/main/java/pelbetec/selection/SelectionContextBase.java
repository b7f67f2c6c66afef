package pelbetec.selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * The selection of a table as hotkeys see it: the context of the window, its hotkey handler and
 * the table that holds the rows.
 */
public abstract class SelectionContextBase implements SelectionMode
{
    public abstract Context getContext();

    public abstract HotkeyHandler getHotkeyHandler();

    public abstract SelectionHost getSelectionHost();

    /**
     * @return the selected rows of the table
     */
    public abstract SelectedItem[] getSelectedRows();

    @Override
    public SelectedItem[] getItems()
    {
        SelectedItem[] items = getSelectedRows();
        return items == null ? new SelectedItem[0] : items;
    }

    @Override
    public SelectionSource getSource()
    {
        return () -> this;
    }
}
