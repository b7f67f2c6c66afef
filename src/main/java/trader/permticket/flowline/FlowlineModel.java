package trader.permticket.flowline;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Quote;

import jmarketrules.PriceRule;

import trader.order.OrderContext;

/**
 * The order that an order line edits, with the price rule of its contract.
 */
public class FlowlineModel {
	private final List<FlowlineListener> m_listeners = new CopyOnWriteArrayList<FlowlineListener>();
	private final OrderContext m_context;
	private final AllocationEntryMode m_allocationMode;
	private final Set<Integer> m_layout;
	private final boolean m_editable;
	private final boolean m_selectOnFocus;
	private Quote m_order;

	public FlowlineModel(Quote order) {
		this(null, AllocationEntryMode.NONE, AllocationEntryMode.NONE.layout(), true, false);
		m_order = order;
	}

	/**
	 * A line that starts with no order.
	 *
	 * @param layout the tags of the values that the line shows
	 * @param selectOnFocus whether a field selects its value when it gains the focus
	 */
	public FlowlineModel(OrderContext context, AllocationEntryMode allocationMode, Set<Integer> layout,
			boolean editable, boolean selectOnFocus) {
		m_context = context;
		m_allocationMode = allocationMode;
		m_layout = layout != null ? layout : Collections.<Integer> emptySet();
		m_editable = editable;
		m_selectOnFocus = selectOnFocus;
		m_order = Quote.EMPTY;
	}

	public Quote getOrder() {
		return m_order;
	}

	/** The line edits another order, such as the next one of its ticket. */
	public void setOrder(Quote order) {
		m_order = order != null ? order : Quote.EMPTY;
	}

	/** The context that the line's orders are placed in; null when the line has none. */
	public OrderContext getContext() {
		return m_context;
	}

	/** Whether the line shows the value of the tag. */
	public boolean shows(int tag) {
		return m_layout.contains(tag);
	}

	public boolean isEditable() {
		return m_editable;
	}

	public boolean isSelectOnFocus() {
		return m_selectOnFocus;
	}

	/** The name of the order: the description of its contract. */
	public String getName() {
		return Quote.isEmpty(m_order) ? "" : m_order.getDescription();
	}

	/**
	 * The line acts on the selected order from now on: the side, quantity and price entered go
	 * into it.
	 */
	public void setSelection(Quote selection) {
		if (Quote.isEmpty(selection) || selection == m_order) {
			return;
		}
		if (!Quote.isEmpty(m_order)) {
			selection.setSide(m_order.getSide());
			selection.setQuantity(m_order.getQuantity());
			selection.setPrice(m_order.getPrice());
		}
		m_order = selection;
	}

	/** The price increments of the order's contract; prices entered are rounded by it. */
	public PriceRule getPriceRule() {
		PriceRule rule = m_order.getPriceIncrement();
		return rule != null ? rule : PriceRule.DEFAULT;
	}

	public void addListener(FlowlineListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(FlowlineListener listener) {
		m_listeners.remove(listener);
	}

	/** Tells the listeners of an event of the line's editor. */
	public void fireEvent(FlowLineOrderEditorEvent event) {
		for (FlowlineListener listener : m_listeners) {
			listener.onEvent(event);
		}
	}

	/** The line is closed: its listeners hear no more and it edits no order. */
	public void dispose() {
		m_listeners.clear();
		m_order = Quote.EMPTY;
	}
}
