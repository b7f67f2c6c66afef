package scanner.sidecar.vehicle;

import scanner.histogram.ScanHistogramResponse;

/**
 * Shows a histogram that came in the panel that asked for it, on the event thread.
 */
class HistogramUpdateTask implements Runnable {
    final HistogramForwarder forwarder;

    final ScanHistogramResponse histogram;

    HistogramUpdateTask(HistogramForwarder forwarder, ScanHistogramResponse histogram) {
        this.forwarder = forwarder;
        this.histogram = histogram;
    }

    @Override
    public void run() {
        HistogramPanel.showHistogram(forwarder.owner, histogram);
    }
}
