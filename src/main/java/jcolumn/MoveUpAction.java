/*
 * Action bound to a tag key that forwards each invocation to the owning column chooser's move-up
 * handler.
 */
package jcolumn;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.TagKey;

class MoveUpAction extends BaseAction {

    final ColumnChooser owner;

    MoveUpAction(ColumnChooser owner, TagKey key) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onMoveUp();
    }
}
