package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.OrderCreator;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import trader.common.tag.ActionTag;
import trader.common.tag.GlobalResorces;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;

/**
 * A hotkey action that creates an order for each selected contract, from the terms of its order
 * creator and its price rule. The side of the creator decides whether it buys or sells.
 */
public class CreateOrderAction extends OrderHotkeyAction
    implements SelectionFilter, pelbetec.order.OrderAction {

    private final OrderCreator m_creator = new OrderCreator(OrderSource.OTHER_WINDOW);
    private PriceRule m_priceRule = PriceRule.DEFAULT;

    /**
     * An action that takes its label from the side of its order.
     */
    protected CreateOrderAction() {
        this(TimeTagLabels.BUY);
    }

    protected CreateOrderAction(ActionTag tag) {
        super(tag, tag);
    }

    /**
     * @return the terms of the orders the action creates; changes apply to the next orders
     */
    @Override
    public OrderCreator getOrderCreator() {
        return m_creator;
    }

    public OrderCreator getOrder() {
        return getOrderCreator();
    }

    public PriceRule getPriceRule() {
        return m_priceRule;
    }

    public void setPriceRule(PriceRule priceRule) {
        m_priceRule = priceRule;
    }

    public PriceRule getPriceSettings() {
        return getPriceRule();
    }

    /**
     * Same class and same side.
     */
    @Override
    public boolean isSameAs(pelbetec.order.OrderAction other) {
        return other != null && other.getClass() == getClass()
            && other.getOrderCreator().getSide() == getOrderCreator().getSide();
    }

    /**
     * @return true if the order carries only side, size and the price of the price rule; an order
     *         with terms of its own keeps its price
     */
    public boolean isSimpleOrder() {
        return true;
    }

    /**
     * @return false if the created orders wait for the user to transmit them
     */
    public boolean supportsSubmit() {
        return true;
    }

    /**
     * @return the terms of the order for the item; the creator passed in stays unchanged
     */
    public OrderCreator prepareOrder(OrderCreator originalCreator, SelectedItem item) {
        OrderCreator creator = originalCreator.clone();
        if (isSimpleOrder() && getPriceRule().getPriceType() != null) {
            creator.setPriceType(getPriceRule().getPriceType());
        }
        if (!supportsSubmit()) {
            creator.setTransmit(false);
        }
        return creator;
    }

    // ---- the selection

    public boolean isSelectionValid(SelectedItem[] items) {
        return acceptsSelection(items);
    }

    /**
     * @return true if every item holds a resolved contract and the action takes that many items
     */
    public boolean acceptsSelection(SelectedItem[] items) {
        if (items == null || items.length == 0 || (items.length > 1 && !allowsMultipleSelection())) {
            return false;
        }
        for (SelectedItem item : items) {
            if (!item.hasContract()) {
                return false;
            }
        }
        return supportsItems(items);
    }

    @Override
    public boolean isSelectable(Selection selection) {
        return selection.getOrigin().canCreateOrders() && isSelectionValid(selection.getItems());
    }

    // ---- labels

    public String getLabelFor(Selection selection) {
        return getTextFor(selection);
    }

    public String getTextFor(Selection selection) {
        return buildLabel(getOrderCreator().getSide(), selection);
    }

    /**
     * @param buysell the side of the order, '2' for a sell
     * @return the label of the action for the selection, with the count of items when there are
     *         several
     */
    protected String buildLabel(char buysell, Selection selection) {
        String label = buysell == '2' ? GlobalResorces.SELL.getText() : getDisplayName();
        int count = selection == null ? 0 : selection.getItems().length;
        return count > 1 ? label + " (" + count + ")" : label;
    }

    public String getTooltip() {
        return formatTooltip(getDisplayName());
    }

    /**
     * @return the text followed by the size of the orders, when one is set
     */
    protected String formatTooltip(String text) {
        double quantity = getOrderCreator().getQuantity();
        if (quantity <= 0) {
            return text;
        }
        return text + " " + (quantity == Math.rint(quantity) ? String.valueOf((long) quantity) : String.valueOf(quantity));
    }

    // ---- the action

    /**
     * Creates an order for each selected item with a contract.
     */
    @Override
    public void perform(AppContext app, Component component) throws ActionException {
        SelectedItem[] items = getSelectedItems(component);
        if (!isSelectionValid(items)) {
            throw new ActionException("No contract is selected to " + getDisplayName());
        }
        for (SelectedItem item : items) {
            app.getOrderManager().placeOrder(item.getContract(), prepareOrder(getOrderCreator(), item), null);
        }
    }
}
