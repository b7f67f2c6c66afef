package jalrorio;

import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

import jclient.MarketDataContract;

import jutils.ValueCallback;

/**
 * Hands the contract that an order is about to be placed for to the windows that show it.
 */
public final class OrderDispatcher {
    private OrderDispatcher() {
    }

    /**
     * Passes the contract, in its normal form, to the callback.
     *
     * @param executor runs the callback; null for the event thread
     */
    public static void dispatch(MarketDataContract contract, Executor executor, final ValueCallback<MarketDataContract> callback) {
        final MarketDataContract normal = MarketDataContract.normalize(contract);
        Runnable task = () -> callback.accept(normal);
        if (executor != null) {
            executor.execute(task);
        } else if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }
}
