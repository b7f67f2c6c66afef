/*
 * Runs on the event thread for an IntervalPollThread and starts the statistics thread of that
 * thread's panel.
 */
package feature.diagnostics;

class RefreshRunnable implements Runnable {
    final IntervalPollThread pollThread;

    RefreshRunnable(IntervalPollThread pollThread) {
        this.pollThread = pollThread;
    }

    @Override
    public void run() {
        pollThread.panel.startThreadForStatistic();
    }
}
