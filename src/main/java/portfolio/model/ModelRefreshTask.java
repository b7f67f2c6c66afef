/*
 * Refreshes the session's model view and then updates its summary view when run, so this can be
 * used as a queued task.
 */
package portfolio.model;

class ModelRefreshTask implements Runnable {

    final AccountSession accSession;

    ModelRefreshTask(AccountSession session) {
        accSession = session;
    }

    @Override
    public void run() {
        accSession.getModelView().refresh();

        accSession.getSummaryView().update();
    }
}
