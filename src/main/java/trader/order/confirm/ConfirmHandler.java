package trader.order.confirm;

/**
 * Submits the orders that the user has confirmed.
 */
public interface ConfirmHandler {
	void submit();
}
