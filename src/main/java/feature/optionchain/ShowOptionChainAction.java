package feature.optionchain;

import jclient.AppContext;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;

/**
 * The menu entry that shows the option chain of a contract.
 */
public final class ShowOptionChainAction {

    private ShowOptionChainAction() {
    }

    /** The chain is offered while a logged-in session is running. */
    public static boolean isAvailable() {
        return AppContext.isActive();
    }

    /** A chain is shown for a selection of one contract. */
    public static boolean canShowFor(Selection selection) {
        SelectedItem[] items = selection.getItems();
        return isAvailable() && items != null && items.length == 1 && items[0].hasContract();
    }
}
