package trader.order.proc;

import jclient.Quote;

import jfix.RejectReason;

/**
 * Hears that an order was rejected, with the reason and its details.
 */
public interface OrderErrorListener {
	void onError(Quote order, RejectReason reason, String errorDetails);
}
