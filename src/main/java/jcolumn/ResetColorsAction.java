/*
 * Named action that, when performed, calls ColumnColorDialog.onDefAction for the dialog it was
 * built with.
 */
package jcolumn;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class ResetColorsAction extends TaggedActionHandler {
    final ColumnColorDialog tickerOwner;

    @Override
    public void performAction(ActionEvent actionevent) {
        ColumnColorDialog.onDefAction(tickerOwner);
    }

    ResetColorsAction(ColumnColorDialog columncolordialog, String name) {
        super(name);
        tickerOwner = columncolordialog;
    }
}
