/*
 * Runnable that answers a callback from a ContractResolver's state, or queues it on the resolver's
 * listeners while no contract is resolved.
 */
package portfolio.model;

import jalrotor.models.Callback;

class PendingCallbackRunner implements Runnable {
    final ContractResolver owner;
    final Callback callback;

    PendingCallbackRunner(ContractResolver owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        // When attempts equal exactly 2, the answer is null even if a contract is set.
        if (ContractResolver.getAttempts(owner) == 2) {
            callback.execute(null);
            return;
        }

        if (ContractResolver.getContract(owner) != null) {
            callback.execute(ContractResolver.getContract(owner));
            return;
        }

        // not resolved yet: wait for the contract
        ContractResolver.getListeners(owner).add(callback);
    }
}
