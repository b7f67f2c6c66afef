package trader.rebalance.data;

import java.awt.event.ActionEvent;

import pelbetec.TransmitAllAction;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * Transmits all orders of the rebalance window. Pending edits are committed first; the
 * work is done by the hotkey action, on the window that the button belongs to.
 */
class TransmitAllActionHandler extends TaggedActionHandler {

    final RebalanceActions owner;

    TransmitAllActionHandler(RebalanceActions owner, ActionTag tag, ActionKey key) {
        super(tag, key);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        owner.commitEdits();
        runHotkeyAction(new TransmitAllAction(), event);
    }
}
