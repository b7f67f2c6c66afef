package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.models.Callback;

import jfix.AccountResponse;

/**
 * Collects the account responses of one snapshot of a session: each account's response goes to
 * the session, and once the last expected one came the completion task runs on the session's task
 * queue.
 */
class SnapshotBuilder {
    private final AccountSession m_session;
    private final AtomicInteger m_pending;
    private final Runnable m_completion;

    SnapshotBuilder(AccountSession session, int expected, Runnable completion) {
        m_session = session;
        m_pending = new AtomicInteger(expected);
        m_completion = completion;
    }

    /** The callback that takes the response of the account. */
    Callback<AccountResponse> callbackFor(AccountSpec account) {
        return new AccountSnapshotCallback(m_session, this, account);
    }

    void onResponse() {
        if (m_pending.decrementAndGet() == 0) {
            m_session.log("all account responses received");
            m_session.submit(m_completion);
        }
    }
}
