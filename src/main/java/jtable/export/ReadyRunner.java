/*
 * Runs on the Swing event thread and tells the waiter's data handler that data is ready, unless
 * the waiter was stopped.
 */
package jtable.export;

class ReadyRunner implements Runnable {

    final ReadyPoster poster;

    ReadyRunner(ReadyPoster poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        if (!ExportWaiter.wasStopped(poster.owner)) {
            ExportWaiter.getDataHandler(poster.owner).onMarketDataReady();
        }
    }
}
