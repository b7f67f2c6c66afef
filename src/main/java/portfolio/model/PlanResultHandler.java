/*
 * Callback that forwards a PlanResult, together with the callback given at construction, to
 * AccountSession's static onPlanResult for its session.
 */
package portfolio.model;

import jalrotor.models.Callback;

class PlanResultHandler implements Callback<PlanResult> {

        final AccountSession owner;

        final jalrotor.models.Callback callback;

        PlanResultHandler(AccountSession session, Callback callback) {
            owner = session;
            this.callback = callback;
        }

        @Override
        public void execute(PlanResult message) {
            AccountSession.onPlanResult(owner, message, callback);
        }
    }
