package feature.partitions.ui;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import jclient.Quote;

/**
 * Places the row of an order again, on the event thread, when the order changes.
 */
class ModelObserver implements Observer {
    final PartitionPage2 page;

    ModelObserver(PartitionPage2 page) {
        this.page = page;
    }

    @Override
    public void update(Observable source, Object arg) {
        if (source instanceof Quote) {
            final Quote quote = (Quote) source;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    PartitionPage2.refreshOrderOf(page, quote);
                }
            });
        }
    }
}
