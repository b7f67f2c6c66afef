package pelbetec;

import jclient.AppContext;

import pelbetec.selection.DetailSelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Creates the loan order of an SLB sell action for each selected contract.
 */
class LoanSharesHandler implements DetailSelectionHandler {
    private final SlbSellAction m_action;

    LoanSharesHandler(SlbSellAction action) {
        m_action = action;
    }

    @Override
    public void execute(HotkeyHandler hotkeyHandler, DetailSelection selection) throws ActionException {
        if (!selection.hasContract()) {
            return;
        }
        AppContext.getInstance().getOrderManager().placeOrder(selection.getContract(),
            m_action.prepareOrder(m_action.getOrderCreator(), selection), null);
    }
}
