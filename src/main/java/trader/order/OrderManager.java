package trader.order;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.Contract2;
import jclient.OrderCreator;
import jclient.Quote;

/**
 * Creates the orders of the session and keeps them; the handler given with an order hears that it
 * was created.
 */
public class OrderManager {
	private final List<Quote> m_orders = new CopyOnWriteArrayList<>();

	/** The order manager of the application. */
	public static OrderManager getInstance() {
		return AppContext.getInstance().getOrderManager();
	}

	/** Creates an order for the contract as the creator says and hands it to the handler. */
	public void placeOrder(Contract2 contract, OrderCreator creator, OrderHandler handler) {
		Quote order = creator.createOrder(contract);
		m_orders.add(order);
		if (handler != null) {
			handler.handle(order, this);
			handler.onOrderCreated(order, OrderStatus.CREATED);
		}
	}

	public void createOrder(Contract2 contract, OrderCreator creator, OrderHandler handler) {
		placeOrder(contract, creator, handler);
	}

	/** Takes an order that was built elsewhere for the account. */
	public void placeOrder(Quote order, Object account) {
		if (!m_orders.contains(order)) {
			m_orders.add(order);
		}
	}

	/**
	 * Keeps the spread that a tool built among the orders of the session without sending it; a
	 * spread saved before is kept once.
	 */
	public void saveSpread(Quote spread, OrderSource source) {
		placeOrder(spread, source);
	}

	/** Applies a tool's action to one of the orders. */
	public void applyAction(Quote order, OrderActionType action) {
		if (m_orders.contains(order)) {
			action.apply();
		}
	}

	/** The orders of the session. */
	public List<Quote> getOrders() {
		return m_orders;
	}
}
