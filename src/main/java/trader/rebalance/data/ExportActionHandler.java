package trader.rebalance.data;

import java.awt.event.ActionEvent;

import pelbetec.ExportAction;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * Exports the rebalance window's positions and targets to a file. Pending edits are committed first; the
 * work is done by the hotkey action, on the window that the button belongs to.
 */
class ExportActionHandler extends TaggedActionHandler {

    final RebalanceActions owner;

    ExportActionHandler(RebalanceActions owner, ActionTag tag, ActionKey key) {
        super(tag, key);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        owner.commitEdits();
        runHotkeyAction(new ExportAction(), event);
    }
}
