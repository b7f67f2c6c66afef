package pelbetec.privatehk;

import elrelin.OrderSettings2;

class ShowDialogRunnable implements Runnable {
    final EdtDispatchConsumer consumer;
    final OrderSettings2 settings;

    ShowDialogRunnable(final EdtDispatchConsumer c, final OrderSettings2 s) {
        settings = s;
        consumer = c;
    }

    public void run() {
        // Runs on the Swing thread and shows the received settings in the owner's derivatives
        // panel.
        DerivativesPanel.forPanel(consumer.owner.panel).show(settings);
    }
}
