package trader.rebalance.data;

import java.awt.event.ActionEvent;

import pelbetec.SetTargetPercentAction;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * Sets the target percentage of the selected positions. Pending edits are committed first; the
 * work is done by the hotkey action, on the window that the button belongs to.
 */
class SetTargetActionHandler extends TaggedActionHandler {

    final RebalanceActions owner;

    SetTargetActionHandler(RebalanceActions owner, ActionTag tag, ActionKey key) {
        super(tag, key);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        owner.commitEdits();
        runHotkeyAction(new SetTargetPercentAction(), event);
    }
}
