package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class ResetOrderPanelAction extends TaggedActionHandler {
    final OrderPanel owner;

    ResetOrderPanelAction(final OrderPanel o, final String name) {
        super(name);
        owner = o;
    }

    @Override
    public void perform(final ActionEvent ev) {
        // Restores the owning order panel through OrderPanel.reset.
        OrderPanel.reset(owner);
    }
}
