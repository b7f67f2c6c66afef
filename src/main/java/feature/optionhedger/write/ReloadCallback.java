package feature.optionhedger.write;

import jalrotor.models.Callback;

/**
 * Receives the answer of a session reload: the account groups loaded before are dropped, so they
 * are fetched again.
 */
class ReloadCallback implements Callback<Object> {
    final RefreshCallback owner;

    ReloadCallback(RefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Object result) {
        OptionHedger.setGroup(owner.owner, null);
        OptionHedger.getAccountKeys(owner.owner).clear();
    }
}
