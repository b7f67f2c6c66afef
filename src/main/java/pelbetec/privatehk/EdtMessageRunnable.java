package pelbetec.privatehk;

import jutils.ErrorLog;

/**
 * The event-thread step of the simulated messages, between the two that the worker thread writes.
 */
class EdtMessageRunnable implements Runnable {
    final ThreadMessageRunnable owner;

    EdtMessageRunnable(ThreadMessageRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ErrorLog.logMessage(SimulationMgr.SimulateThreadMessages.session().console(), "Simulated message from the event thread");
    }
}
