/*
 * Collects results for lightweight accounts. Each result is fed to every processor, but only while
 * its account is still in the pending set. When that set is empty, each processor's result is
 * stored under its key and the whole map goes to the callback. Completion is judged by the pending
 * set, which may hold other accounts, so only the handler that removes the last one publishes.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import jfix.AccountResult;

class LightweightAccountHandler implements Callback<AccountResult> {

    final AccountSpec accountSpec;

    final Callback callback;

    final ResultMap results;

    final ArrayList handlers;

    final Set pending;

    final AccountSession accSession;

    LightweightAccountHandler(AccountSession session, Set pending, AccountSpec accountSpec, ArrayList handlers, ResultMap results, Callback callback) {
        accSession = session;
        this.accountSpec = accountSpec;
        this.handlers = handlers;
        this.results = results;
        this.callback = callback;
        this.pending = pending;
    }

    @Override
    public void execute(AccountResult result) {
        // A result for an account that is no longer pending is ignored, so processors never see
        // the same account twice.
        if(!pending.remove(accountSpec)) return;
        Iterator iterator = handlers.iterator();
        while(iterator.hasNext()) {
            LightweightAccountProcessor processor = (LightweightAccountProcessor)iterator.next();
            processor.process(result);
        }
        accSession.log(" handle light weight account %s", accountSpec, pending);

        // Example: with accounts A and B pending, A's result leaves {B} and returns here; B's
        // result then empties the set and publishes.
        if(!pending.isEmpty()) {
            return;
        }
        // Results are gathered only after every account is in, so each processor's final result is
        // taken once.
        iterator = this.handlers.iterator();
        while(iterator.hasNext()) {
            LightweightAccountProcessor processor = (LightweightAccountProcessor)iterator.next();
            results.put(processor.key, processor.getResult());
        }
        callback.execute(results);
    }
}
