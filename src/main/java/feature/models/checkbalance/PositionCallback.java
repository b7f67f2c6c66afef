/*
 * Receives one account's positions for the owner model, with the account fixed at construction. A
 * null result reports failure; otherwise the positions are recorded and the owner advances only
 * when recordPositions returns true.
 */
package feature.models.checkbalance;

import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

import jfix.AccountPositions;

/**
 * Position event handler.
 */
class PositionCallback implements Callback<AccountPositions>
{
    /** The owner. */
    final CheckBalanceModel owner;
    
    /** The selected account. */
    final AccountSpec spec;
    
    PositionCallback(CheckBalanceModel owner, AccountSpec spec)
    {
        this.owner = owner;
        this.spec = spec;
    }
    
    @Override
    public void execute(AccountPositions portfolio)
    {
        // A set CheckBalance.flag ends the call here, so processNext is not reached.
        if (CheckBalance.flag) return;
        if (portfolio == null) {
            CheckBalanceModel.getFailureListener(owner).onFailure();
            return;
        }
        CheckBalanceModel model = owner;
        
        if (!CheckBalanceModel.recordPositions(model, portfolio, spec)) return;
        
        CheckBalanceModel.processNext(model);
    }
}
