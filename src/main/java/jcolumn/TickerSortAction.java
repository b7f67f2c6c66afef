/*
 * Named action that, when performed, calls ColumnColorDialog.onBgAction for the dialog it was
 * built with.
 */
package jcolumn;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class TickerSortAction extends TaggedActionHandler {
    final ColumnColorDialog tickerOwner;

    @Override
    public void performAction(ActionEvent actionevent) {
        ColumnColorDialog.onBgAction(tickerOwner);
    }

    TickerSortAction(ColumnColorDialog columncolordialog, String name) {
        super(name);
        tickerOwner = columncolordialog;
    }
}
