package pelbetec.selection;

import java.awt.Window;

/**
 * A table that gives its selected rows to the selection contexts of its window.
 */
public interface SelectionHost
{
    Window getWindow();

    /**
     * @return the selected rows, never null
     */
    SelectedItem[] getSelections(SelectionMode mode);
}
