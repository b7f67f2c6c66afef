package pelbetec.selection;

import veldaren.contract.SelectionType;

/**
 * A window or panel whose selection hotkeys and menus act on.
 */
public interface SelectionSource
{
    /** Source without a selection. */
    SelectionSource DEFAULT = () -> SelectionMode.NONE;

    SelectionMode getSelectionProvider();

    /**
     * @return the selection of the source now
     */
    default Selection getSelection()
    {
        return SelectionFactory.create(this, null);
    }

    /**
     * @return the selected items of the given type
     */
    default SelectedItem[] getSelections(SelectionType type)
    {
        return getSelectionProvider().getSelectedItems();
    }
}
