package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

class ResetOrderPanelAction extends ActionHandler2 {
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
