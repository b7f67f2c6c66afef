package pelbetec.privatehk;

import elrelin.SecDefList;

class ShowDialogRunnable implements Runnable {
    final EdtDispatchConsumer consumer;
    final SecDefList settings;

    ShowDialogRunnable(final EdtDispatchConsumer c, final SecDefList s) {
        settings = s;
        consumer = c;
    }

    public void run() {
        // Runs on the Swing thread and shows the received settings in the owner's derivatives
        // panel.
        DerivativesPanel.forPanel(consumer.owner.panel).show(settings);
    }
}
