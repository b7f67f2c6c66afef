package trader.rebalance.data;

import java.awt.event.ActionEvent;

import pelbetec.ClearTargetPercentAction;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * Clears the target percentage of the selected positions. Pending edits are committed first; the
 * work is done by the hotkey action, on the window that the button belongs to.
 */
class ClearTargetActionHandler extends TaggedActionHandler {

    final RebalanceActions owner;

    ClearTargetActionHandler(RebalanceActions owner, ActionTag tag, ActionKey key) {
        super(tag, key);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        owner.commitEdits();
        runHotkeyAction(new ClearTargetPercentAction(), event);
    }
}
