/*
 * Worker thread that refreshes the panel's statistics over and over while panel.tr stays true.
 * Each pass reads the interval in seconds from the wait_ field, runs a RefreshRunnable on the
 * Swing event thread and waits for it to finish, then pauses for that interval.
 */
package feature.diagnostics;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;
import jutils.WorkerThread;

class IntervalPollThread extends WorkerThread {
    final StatisticsPanel panel;

    IntervalPollThread(StatisticsPanel panel, String s) {
        super(s);
        this.panel = panel;
    }

    @Override
    public void run() {
        while (panel.tr) {
            String str = panel.wait_.getText();
            int wait = 5;
            try {
                // Text that fails to parse keeps the default of 5 seconds.
                wait = Integer.parseInt(str);
                // interval in seconds; out-of-range values are reset to the default
                if (wait < 1 || wait > 1000) {
                    wait = 5;
                    panel.wait_.setText("" + wait);
                }
            } catch (Exception t) {
            }
            try {
                // invokeAndWait blocks until the refresh has run, so passes never overlap on the
                // event thread.
                SwingUtilities.invokeAndWait(new RefreshRunnable(this));
            } catch (Exception e) {
                ErrorLog.log(e);
            }
            // An interval of 5 pauses 5000 ms; the thread ends when pause returns false.
            if (!pause(wait * 1000)) {
                return;
            }
            if (DiagnosticNode.skipFlag != 0) {
                break;
            }
        }
    }
}
