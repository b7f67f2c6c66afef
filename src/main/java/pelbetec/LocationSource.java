package pelbetec;

import jalrotor.def.AccountSpec;

import jclient.Contract2;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionMode;

/**
 * A position of the rebalance window: a contract held in an account.
 */
public class LocationSource extends SelectedItem {

    public LocationSource(Contract2 contract, AccountSpec account, SelectionMode mode) {
        super(contract, null, account, mode);
    }

    /**
     * @return true if there are positions and each has a contract and an account to rebalance
     */
    public static boolean canRebalance(LocationSource[] items) {
        if (items == null || items.length == 0) {
            return false;
        }
        for (LocationSource item : items) {
            if (!item.hasContract() || item.getAccountSpec() == null) {
                return false;
            }
        }
        return true;
    }
}
