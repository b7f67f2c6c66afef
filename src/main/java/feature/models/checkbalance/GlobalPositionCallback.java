/*
 * Receives the global position for the owner model. A null result goes to the owner's failure
 * listener and stops there; otherwise the position is logged and stored in the owner's state
 * before the owner advances.
 */
package feature.models.checkbalance;

import portfolio.model.GlobalPosition;

import jalrotor.models.Callback;

/**
 * GlobalPosition event handler.
 */
class GlobalPositionCallback implements Callback<GlobalPosition>
{
    /** The owner. */
    final CheckBalanceModel owner;

    GlobalPositionCallback(CheckBalanceModel owner)
    {
        this.owner = owner;
    }

    @Override
    public void execute(GlobalPosition portfolio)
    {
        // When CheckBalance.flag is set, the null check, logging and storing are skipped, but
        // processNext below still runs.
        if (!CheckBalance.flag) {
            if (portfolio == null) {
                CheckBalanceModel.getFailureListener(owner).onFailure();
                return;
            }
            CheckBalance.log("Get GlobalPosition for %s %s %s",
                new Object[]{portfolio.getAccount(), portfolio.getPositions().size(),
                portfolio.getCurrency()});
            BalanceState.setPosition(CheckBalanceModel.getState(owner), portfolio);
        }
        CheckBalanceModel.processNext(owner);
    }
}
