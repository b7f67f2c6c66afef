package trader.rebalance.data;

import java.awt.event.ActionEvent;

import pelbetec.CreateOrdersAction;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * Creates the orders that bring the accounts to their targets. Pending edits are committed first; the
 * work is done by the hotkey action, on the window that the button belongs to.
 */
class CreateOrdersActionHandler extends TaggedActionHandler {

    final RebalanceActions owner;

    CreateOrdersActionHandler(RebalanceActions owner, ActionTag tag, ActionKey key) {
        super(tag, key);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        owner.commitEdits();
        runHotkeyAction(new CreateOrdersAction(), event);
    }
}
