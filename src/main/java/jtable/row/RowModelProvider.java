package jtable.row;

import jclient.Contract2;
import jclient.ClientContext;

import jcolumn.model.ContractSource;

final class RowModelProvider implements ContractSource {

    @Override
    public Contract2 getRowModel( ClientContext row) {
        // A null row yields a null contract instead of failing.
        if (row == null) {
            return null;
        }
        return row.getContract();
    }

}
