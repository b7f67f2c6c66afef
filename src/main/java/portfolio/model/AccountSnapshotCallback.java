/*
 * Handles an account response in two steps: it first tells the snapshot builder that a response
 * arrived, then passes the response with its account spec to the session's handler.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;
import jfix.AccountResponse;

class AccountSnapshotCallback implements Callback<AccountResponse> {

    final SnapshotBuilder snapshot;

    final AccountSpec accountSpec;

    final AccountSession session;

    AccountSnapshotCallback(AccountSession session, SnapshotBuilder snapshot, AccountSpec accountSpec) {
        this.session = session;
        this.snapshot = snapshot;
        this.accountSpec = accountSpec;
    }

    @Override
    public void execute(AccountResponse response) {
        // Counted before handling, so the builder has seen the arrival even if the session's
        // handler throws.
        snapshot.onResponse();

        AccountSession.accessHandleResponse(session, accountSpec, response);
    }


}
