package pelbetec.selection;

/**
 * One selected item handed to a detail handler.
 */
public class DetailSelection extends SelectedItem
{
    public DetailSelection(SelectedItem item)
    {
        super(item.getContract(), item.getOrder(), item.getAccountSpec(), item.getSelectionMode());
        setRow(item.getRow());
    }
}
