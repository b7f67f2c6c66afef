package trader.order.proc;

/**
 * Hears the outcome of an order check that runs in the background.
 */
public interface OrderValidationCallback {
}
