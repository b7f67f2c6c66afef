package trader.common.data;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import jclient.Contract;
import jclient.ContractRow;

import jtable.row.RowProvider;

import pelbetec.selection.Context;

/**
 * Routes the selection of a table, or of a hotkey, to a tool; a tool's tab hands it on as the
 * transfer handler of its components.
 */
public abstract class SelectionHandler extends TransferHandler
{
    /** The context that the rows of the provider are selected in. */
    public abstract Context getContext(RowProvider provider);

    /** Passes the selected rows of the component to the tool. */
    public void selectionChanged(JComponent component, ContractRow[] rows)
    {
        handleSelectionChanged(component, rows);
    }

    /** Passes the contracts that a hotkey selected in the provider's rows to the tool. */
    public void select(JComponent component, Contract[] contracts, RowProvider provider)
    {
        handleSelection(component, contracts, getContext(provider));
    }

    protected abstract void handleSelectionChanged(JComponent component, ContractRow[] rows);

    protected abstract void handleSelection(JComponent component, Contract[] contracts, Context context);
}
