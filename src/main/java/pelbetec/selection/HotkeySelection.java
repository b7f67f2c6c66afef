package pelbetec.selection;

/**
 * The selection a hotkey acts on. It follows the selection of its window while it is registered
 * as a selection listener.
 */
public class HotkeySelection extends SelectionContext implements SelectionListener
{
    private Selection m_selection;

    public HotkeySelection(Selection selection)
    {
        super(selection == null ? null : selection.getWindowGroup(), selection == null ? null : selection.getItems());
        m_selection = selection;
    }

    public Selection getSelection()
    {
        return m_selection;
    }

    @Override
    public void onSelectionChanged(Selection selection)
    {
        m_selection = selection;
        update(selection == null ? null : selection.getWindowGroup(), selection == null ? null : selection.getItems());
    }
}
