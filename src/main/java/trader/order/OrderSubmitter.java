package trader.order;

import feature.xmlalgo.AlgoHandler;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.OrderCreator;
import jclient.Quote;

import trader.order.proc.OrderValidationMode;
import trader.order.proc.SubmitOptions;
import trader.permticket.OrderTicket;

/**
 * Submits orders of the session to the order manager.
 */
public class OrderSubmitter {
	private AlgoHandler m_algoHandler;

	/** Submits the algo requests of the session's orders. */
	public synchronized AlgoHandler getAlgoHandler() {
		if (m_algoHandler == null) {
			m_algoHandler = new AlgoHandler(AppContext.getInstance());
		}
		return m_algoHandler;
	}

	/**
	 * Creates the order of a spread for the contract as the creator says, without sending it; the
	 * handler hears that it was created.
	 */
	public void submitSpreadOrder(MarketDataContract contract, OrderCreator creator, OrderHandler handler) {
		OrderManager.getInstance().placeOrder(contract, creator, handler);
	}

	/** Sends the order of the ticket to the server for the order's account. */
	public void transmit(OrderTicket ticket) {
		Quote order = ticket.getOrder();
		OrderManager.getInstance().placeOrder(order, order.getAccount());
	}

	/** Sends the order of the ticket as a buy. */
	public void transmitBuy(OrderTicket ticket) {
		ticket.getOrder().setSide('1');
		transmit(ticket);
	}

	/**
	 * Places the order and tells the handler.
	 *
	 * @param parent the order the new one belongs to, the order itself when it stands alone
	 * @param ocaScope how the order joins an one-cancels-all group
	 * @return whether the order was taken
	 */
	public boolean placeOrder(Quote order, Quote parent, Object ocaScope, OrderHandler handler,
			OrderValidationMode validation, SubmitOptions options) {
		if (order == null) {
			return false;
		}
		OrderManager manager = OrderManager.getInstance();
		manager.placeOrder(order, parent);
		if (handler != null) {
			handler.handle(order, manager);
			handler.onOrderCreated(order, OrderStatus.CREATED);
		}
		return true;
	}
}
