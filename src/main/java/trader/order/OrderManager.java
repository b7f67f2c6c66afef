package trader.order;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.OrderCreator;
import jclient.Quote;
import jalrotor.def.AccountSpec;
import jconnection.MessageHandler;
import jfix.FixMessage;
import jfix.FixMessageBase;
import jfix.FixOrderState;
import jibtypes.OrderState;

/**
 * Creates the orders of the session and keeps them; the handler given with an order hears that it
 * was created.
 */
public class OrderManager {
	private final List<Quote> m_orders = new CopyOnWriteArrayList<>();
	private final AtomicInteger m_cancelCount = new AtomicInteger();
	private final Map<Quote, String> m_currentIds = new ConcurrentHashMap<>();
	private final OrderChecker m_checker = new OrderChecker();
	private final List<MessageHandler> m_reportHandlers = new CopyOnWriteArrayList<>();

	/** The check that orders pass before they are sent. */
	public OrderChecker getChecker() {
		return m_checker;
	}

	/** The order manager of the application. */
	public static OrderManager getInstance() {
		return AppContext.getInstance().getOrderManager();
	}

	/**
	 * Creates an order for the contract as the creator says and hands it to the handler; a draft
	 * that the creator does not submit by itself is kept only once it is sent.
	 */
	public void placeOrder(MarketDataContract contract, OrderCreator creator, OrderHandler handler) {
		Quote order = creator.createOrder(contract);
		if (creator.isAutoSubmit()) {
			keep(order);
		}
		if (handler != null) {
			handler.handle(order, this);
			handler.onOrderCreated(order, OrderStatus.CREATED);
		}
	}

	public void createOrder(MarketDataContract contract, OrderCreator creator, OrderHandler handler) {
		placeOrder(contract, creator, handler);
	}

	/**
	 * Builds the order that the creator describes, in its preview state and not transmitted, and
	 * hands it to the handler; the order is neither kept nor sent.
	 */
	public void requestPreview(MarketDataContract contract, OrderCreator creator, OrderHandler handler) {
		Quote order = creator.createOrder(contract);
		if (handler != null) {
			handler.handle(order, this);
			handler.onOrderCreated(order, OrderStatus.CREATED);
		}
	}

	/**
	 * Takes an order that was built elsewhere and sends it to the server as a new order (35=D) for
	 * the account; its execution reports come back to {@link #onExecutionReport}.
	 */
	public void placeOrder(Quote order, Object account) {
		keep(order);
		if (order.isWhatIf()) {
			return;
		}
		order.setState(OrderState.PENDING);
		order.setFixState(FixOrderState.P);
		if (!AppContext.getInstance().send(new NewOrderMessage(order, account))) {
			order.setFixState(FixOrderState.REJECTED);
		}
	}

	/**
	 * Asks the server to cancel a working order (35=F) under a cancel id of its own; the execution
	 * report that answers names that id and comes back to {@link #onExecutionReport}.
	 */
	public void cancelOrder(Quote order) {
		AppContext.getInstance().send(new CancelOrderMessage(order, currentId(order), cancelPrefix(order) + m_cancelCount.incrementAndGet()));
	}

	/**
	 * Asks the server to give a working order its quantity and price as they stand now (35=G),
	 * under a client id of its own, which later cancels and changes name as the order's.
	 */
	public void modifyOrder(Quote order) {
		String id = cancelPrefix(order) + m_cancelCount.incrementAndGet();
		AppContext.getInstance().send(new ReplaceOrderMessage(order, currentId(order), id));
		m_currentIds.put(order, id);
	}

	/** The client id that the server knows the order by now: its own, or that of its last change. */
	private String currentId(Quote order) {
		String id = m_currentIds.get(order);
		return id != null ? id : String.valueOf(order.getOrderId());
	}

	/** What the client ids (11) of an order's cancels begin with: its own id with a C. */
	private static String cancelPrefix(Quote order) {
		return order.getOrderId() + "C";
	}

	private void keep(Quote order) {
		if (!m_orders.contains(order)) {
			m_orders.add(order);
			AppContext.getInstance().getOrderService().add(order);
		}
	}

	/**
	 * An execution report (35=8) of the server: the order that it names by its client id 11 takes
	 * the order status 39 (0 new, 1 partly filled, 2 filled, 4 cancelled, 5 replaced, 8 rejected),
	 * and the account 1 that the server booked it to when it was sent without one.
	 */
	public void onExecutionReport(FixMessage report) {
		String clientId = report.getFirst("11");
		String status = report.getFirst("39");
		for (Quote order : m_orders) {
			if (!String.valueOf(order.getOrderId()).equals(clientId) && (clientId == null || !clientId.startsWith(cancelPrefix(order)))) {
				continue;
			}
			if (AccountSpec.isEmpty(order.getAccountSpec()) && report.getFirst("1") != null) {
				order.setAccountSpec(new AccountSpec(report.getFirst("1")));
			}
			if ("2".equals(status)) {
				order.setState(OrderState.FILLED);
				order.setFixState(FixOrderState.FILLED);
			} else if ("4".equals(status)) {
				order.setState(OrderState.CANCELLED);
				order.setFixState(FixOrderState.CANCELLED);
			} else if ("8".equals(status)) {
				order.setRejectReason(report.getFirst("58"));
				order.setFixState(FixOrderState.REJECTED);
			} else {
				order.setState("1".equals(status) ? OrderState.PARTIAL : OrderState.SUBMITTED);
				order.setFixState(FixOrderState.SUBMITTED);
			}
		}
		for (MessageHandler handler : m_reportHandlers) {
			handler.handleMessage(8, report);
		}
	}

	/**
	 * Adds a handler that hears each execution report once the orders took it, from whichever
	 * connection the session has at the time.
	 */
	public void addReportHandler(MessageHandler handler) {
		m_reportHandlers.add(handler);
	}

	/**
	 * Keeps the spread that a tool built among the orders of the session without sending it; a
	 * spread saved before is kept once.
	 */
	public void saveSpread(Quote spread, OrderSource source) {
		keep(spread);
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

	/** The order that a report's client id (11) names, by its own id or one of its cancels'; null for none. */
	public Quote findOrder(String clientId) {
		for (Quote order : m_orders) {
			if (String.valueOf(order.getOrderId()).equals(clientId) || (clientId != null && clientId.startsWith(cancelPrefix(order)))) {
				return order;
			}
		}
		return null;
	}

	/** The orders of the session, looked up by contract and partition. */
	public OrderBook getOrderBook() {
		return new OrderBook();
	}

	/** Looks up the orders that the order manager holds. */
	public final class OrderBook {
		/** The orders for the contract in the scope's account (in every account when the scope is null), in a new list. */
		public List<Quote> findOrders(int conid, feature.partitions.Partition scope) {
			List<Quote> found = new java.util.ArrayList<>();
			for (Quote order : m_orders) {
				if (order.getContract() != null && order.getContract().getConid() == conid && (scope == null || scope.isSameAccount(order.getAccountSpec()))) {
					found.add(order);
				}
			}
			return found;
		}
	}

	/**
	 * A new order (35=D): client id 11, account 1, contract 6008 and symbol 55, the legs of a combo
	 * (see {@link jalrorio.Combo#writeLegs}), side 54, quantity 38, and type 40, a limit (2) with its
	 * price 44 when the order has a price, else market (1).
	 */
	private static final class NewOrderMessage extends FixMessageBase {
		private final Quote m_order;
		private final String m_account;

		NewOrderMessage(Quote order, Object account) {
			super('D');
			m_order = order;
			m_account = account instanceof AccountSpec ? ((AccountSpec) account).getAccountId()
					: account instanceof String ? (String) account : order.getAccountId();
		}

		@Override
		public void writeFields(StringBuffer sb) {
			boolean limit = jclient.PriceSnapshot.isValidPrice(m_order.getPrice());
			appendField(sb, 11, m_order.getOrderId());
			appendField(sb, 1, m_account);
			appendField(sb, 6008, m_order.getContractId());
			appendField(sb, 55, m_order.getSymbol());
			if (m_order.getContract() != null && m_order.getContract().getCombo() != null) {
				m_order.getContract().getCombo().writeLegs(sb);
			}
			appendField(sb, 54, m_order.getSide());
			appendField(sb, 38, m_order.getQuantity());
			appendField(sb, 40, limit ? 2 : 1);
			appendField(sb, 44, limit ? jutils.ErrorLog.formatNumber(m_order.getPrice()) : null);
		}
	}

	/** A cancel (35=F): original client id 41, the cancel's own client id 11, and account 1. */
	private static class CancelOrderMessage extends FixMessageBase {
		final Quote m_order;
		private final String m_originalId;
		private final String m_cancelId;

		CancelOrderMessage(Quote order, String originalId, String cancelId) {
			this('F', order, originalId, cancelId);
		}

		CancelOrderMessage(char type, Quote order, String originalId, String cancelId) {
			super(type);
			m_order = order;
			m_originalId = originalId;
			m_cancelId = cancelId;
		}

		@Override
		public void writeFields(StringBuffer sb) {
			appendField(sb, 41, m_originalId);
			appendField(sb, 11, m_cancelId);
			appendField(sb, 1, m_order.getAccountId());
		}
	}

	/** A change (35=G): the fields of a cancel, then the order's quantity 38 and its limit 44. */
	private static final class ReplaceOrderMessage extends CancelOrderMessage {
		ReplaceOrderMessage(Quote order, String originalId, String replaceId) {
			super('G', order, originalId, replaceId);
		}

		@Override
		public void writeFields(StringBuffer sb) {
			super.writeFields(sb);
			appendField(sb, 38, m_order.getQuantity());
			appendField(sb, 44, jclient.PriceSnapshot.isValidPrice(m_order.getPrice()) ? jutils.ErrorLog.formatNumber(m_order.getPrice()) : null);
		}
	}
}
