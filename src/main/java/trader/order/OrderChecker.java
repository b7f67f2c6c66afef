package trader.order;

import jclient.Quote;
import jclient.order.OcoScope;
import jfix.RejectReason;
import trader.order.proc.OrderErrorListener;
import trader.order.proc.OrderValidationCallback;
import trader.order.proc.OrderValidationMode;

/**
 * Checks an order before it is sent: it needs a contract and a size other than zero. A fault is
 * told to the error listener unless the mode is silent.
 */
public class OrderChecker {

	/**
	 * @return true when the order passes
	 */
	public boolean validate(Quote order, OcoScope scope, OrderValidationMode mode, OrderErrorListener listener,
			OrderValidationCallback callback) {
		String fault = null;
		if (order.getContract() == null) {
			fault = "The order has no contract";
		} else if (order.getQuantity() == 0) {
			fault = "The order has no size";
		}
		if (fault == null) {
			return true;
		}
		if (mode != OrderValidationMode.SILENT && listener != null) {
			listener.onError(order, new RejectReason(0, fault), fault);
		}
		return false;
	}
}
