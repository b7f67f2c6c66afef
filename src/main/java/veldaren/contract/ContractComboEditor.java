package veldaren.contract;

/**
 * The editor of a contract combo box that can show its item again, and select its text.
 */
public class ContractComboEditor extends ContractTextEditor
{
    /**
     * Shows the item; with select, its text is selected so that typing replaces it.
     */
    public void updateItem(Object item, boolean select)
    {
        setItem(item);
        if (select)
            selectAll();
    }
}
