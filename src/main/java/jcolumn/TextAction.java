package jcolumn;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

/**
 * Picks the text colour of the column shown in a {@link ColumnColorDialog}.
 */
class TextAction extends TaggedActionHandler {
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
