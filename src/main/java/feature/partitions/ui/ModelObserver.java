package feature.partitions.ui;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import jclient.Quote;

/**
 * Places the row of an order again, on the event thread, when the order changes.
 */
class ModelObserver implements Observer {
    final PartitionOrdersPage page;

    ModelObserver(PartitionOrdersPage page) {
        this.page = page;
    }

    @Override
    public void update(Observable source, Object arg) {
        if (source instanceof Quote) {
            final Quote quote = (Quote) source;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    PartitionOrdersPage.refreshOrderOf(page, quote);
                }
            });
        }
    }
}
