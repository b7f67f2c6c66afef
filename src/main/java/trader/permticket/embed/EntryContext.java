package trader.permticket.embed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.MarketDataContract;
import jclient.Quote;

import trader.permticket.OrderEntryMode;
import trader.permticket.flowline.FlowlineModel;

/**
 * What an order ticket enters: its order, the mode it is shown in and the state of the ticket.
 * The ticket's panels listen to it.
 */
public class EntryContext {
	private final List<EntryContextListener> m_listeners = new CopyOnWriteArrayList<EntryContextListener>();
	private final OrderEntryMode m_mode;
	private Quote m_order;
	private final FlowlineModel m_flowLineModel;
	private final boolean m_floatingTicket;

	/**
	 * @param floatingTicket whether the ticket is a window of its own, which hides once its order
	 *            is sent
	 */
	public EntryContext(OrderEntryMode mode, Quote order, boolean floatingTicket) {
		m_mode = mode;
		m_order = order;
		m_floatingTicket = floatingTicket;
		m_flowLineModel = new FlowlineModel(order);
	}

	public OrderEntryMode getMode() {
		return m_mode;
	}

	public Quote getOrder() {
		return m_order;
	}

	public FlowlineModel getFlowLineModel() {
		return m_flowLineModel;
	}

	public MarketDataContract getContract() {
		return m_order.getContract();
	}

	/** Gives the order another contract; the panels show it. */
	public void setContract(MarketDataContract contract) {
		if (contract == null || contract == getContract()) {
			return;
		}
		m_order.setContract(contract);
		fire(OrderEvent.Type.CONTRACT_CHANGED);
	}

	/** Whether the ticket has a contract to trade. */
	public boolean isReady() {
		return !MarketDataContract.isUndefined(getContract());
	}

	/** Whether the user may still change the price: the ticket is not locked and the order not done. */
	public boolean isPriceEditable() {
		return !isLocked() && !m_order.isDone();
	}

	/** A ticket is locked while its order waits for the server's answer. */
	public boolean isLocked() {
		return m_order.isPending();
	}

	public boolean isFloatingTicket() {
		return m_floatingTicket;
	}

	/** A pinned floating ticket stays open when asked to close; this ticket is not pinned. */
	public boolean isPinned() {
		return false;
	}

	/** The user transmits the order; the view hands it on. */
	public void submit() {
		fire(OrderEvent.Type.SUBMITTED);
	}

	/** Once the order was handed on, the ticket enters a new one with the same terms. */
	public void renewOrder() {
		Quote previous = m_order;
		m_order = new Quote(previous);
		m_order.setTicket(previous.getTicket());
		m_flowLineModel.setOrder(m_order);
		fire(OrderEvent.Type.CHANGED);
	}

	public void addListener(EntryContextListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(EntryContextListener listener) {
		m_listeners.remove(listener);
	}

	public void fire(OrderEvent.Type type) {
		OrderEvent event = new OrderEvent(this, type);
		for (EntryContextListener listener : m_listeners) {
			listener.contextChanged(event);
		}
	}
}
