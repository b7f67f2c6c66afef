package pelbetec;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;

/**
 * Time and sales are shown for one contract at a time.
 */
public final class TimeAndSalesAction {

    private TimeAndSalesAction() {
    }

    /**
     * @return true if the selection is a single contract
     */
    public static boolean isApplicable(Selection selection) {
        SelectedItem[] items = selection.getSelectedItems();
        return items.length == 1 && items[0].isContract();
    }
}
