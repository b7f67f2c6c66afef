package jcolumn;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

/**
 * Picks the text colour of the column shown in a {@link ColumnColorDialog}.
 */
class TextAction extends ActionHandler2 {
    final ColumnColorDialog owner;

    TextAction(ColumnColorDialog owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void performAction(ActionEvent event) {
        ColumnColorDialog.onFgAction(owner);
    }
}
