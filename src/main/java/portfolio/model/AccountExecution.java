package portfolio.model;

import jalrotor.def.AccountSpec;

/**
 * The orders and transfers that carry out an investment for one account.
 */
interface AccountExecution {

    AccountSpec getAccountSpec();

    /** Applies the user's action (transmit, save, cancel, replace) to the pending orders. */
    void handleAction(InvestmentInstance.ActionType action);
}
