package pelbetec.selection;

/**
 * A table whose selected rows a selection provider reads.
 */
public interface SelectableTable
{
    /** A table without rows. */
    SelectableTable EMPTY = provider -> new SelectedItem[0];

    /**
     * @param provider the provider asking
     * @return the selected rows of the table, never null
     */
    SelectedItem[] getSelections(SelectionProvider provider);
}
