package feature.benchmarker.control;

import feature.event.PayloadEvent;

/**
 * Runs on the event thread when a benchmarker window reports data: the view stops showing that it
 * waits for it.
 */
class PayloadEventHandler implements Runnable {
    final BenchmarkerControlView view;
    final PayloadEvent event;

    PayloadEventHandler(BenchmarkerControlView view, PayloadEvent event) {
        this.view = view;
        this.event = event;
    }

    @Override
    public void run() {
        BenchmarkerControlView.getProgressBar(view).setVisible(false);
        view.revalidate();
        view.repaint();
    }
}
