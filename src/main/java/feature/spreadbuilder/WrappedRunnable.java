package feature.spreadbuilder;

import jutils.ErrorLog;

/**
 * Runs a task on the event thread; a failure of it is logged rather than thrown.
 */
class WrappedRunnable implements Runnable {
    final Runnable handler;

    WrappedRunnable(Runnable handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ErrorLog.invokeLater(new Runnable() {
            @Override
            public void run() {
                ErrorLog.runSafely(handler);
            }
        });
    }
}
