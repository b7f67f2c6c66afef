package trader.rebalance.data;

import java.awt.event.ActionEvent;

import pelbetec.SaveTargetPercentagesAction;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * Keeps the target percentages for the next session. Pending edits are committed first; the
 * work is done by the hotkey action, on the window that the button belongs to.
 */
class SaveTargetsActionHandler extends TaggedActionHandler {

    final RebalanceActions owner;

    SaveTargetsActionHandler(RebalanceActions owner, ActionTag tag, ActionKey key) {
        super(tag, key);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        owner.commitEdits();
        runHotkeyAction(new SaveTargetPercentagesAction(), event);
    }
}
