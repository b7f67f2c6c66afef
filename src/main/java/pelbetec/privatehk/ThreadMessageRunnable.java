package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

class ThreadMessageRunnable implements Runnable {
    final SimulationMgr.SimulateThreadMessages owner;

    ThreadMessageRunnable(final SimulationMgr.SimulateThreadMessages action) {
        owner = action;
    }

    public void run() {
        ErrorLog.
        logMessage(SimulationMgr.SimulateThreadMessages.session().console(),
                   "#1 - Simulated message from Thread");
        try {
            // Blocks until the Swing-thread runnable finishes, so messages #1 and #2 come before
            // and after it; any failure is only printed.
            SwingUtilities.invokeAndWait(new EdtMessageRunnable(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ErrorLog.
        logMessage(SimulationMgr.SimulateThreadMessages.secondaryApp().console(),
                   "#2 - Simulated message from Thread");
    }
}
