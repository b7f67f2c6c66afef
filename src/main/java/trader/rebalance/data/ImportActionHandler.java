package trader.rebalance.data;

import java.awt.event.ActionEvent;

import pelbetec.ImportAction;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * Imports the target percentages of the rebalance window from a file. Pending edits are committed first; the
 * work is done by the hotkey action, on the window that the button belongs to.
 */
class ImportActionHandler extends TaggedActionHandler {

    final RebalanceActions owner;

    ImportActionHandler(RebalanceActions owner, ActionTag tag, ActionKey key) {
        super(tag, key);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        owner.commitEdits();
        runHotkeyAction(new ImportAction(), event);
    }
}
