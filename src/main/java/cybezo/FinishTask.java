/*
 * Runnable that, when run, sends a stored delayed request through its owning DelayedQueryManager,
 * so the send can be scheduled for later.
 */
package cybezo;

import solleza.delayed.DelayedRequest;

class FinishTask implements Runnable {
    final DelayedRequest callback;
    final DelayedQueryManager owner;

    FinishTask(DelayedQueryManager owner, DelayedRequest callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        DelayedQueryManager.sendRequest(this.owner, this.callback);
    }
}
