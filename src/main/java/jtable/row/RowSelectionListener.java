package jtable.row;

import jclient.Contract2;

import pelbetec.selection.Selection;

/**
 * Is told when the selected rows change.
 */
public interface RowSelectionListener {

    void onSelection(Selection selection, Contract2 source);
}
