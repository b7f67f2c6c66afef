package pelbetec;

import jclient.OrderCreator;

import pelbetec.selection.SelectedItem;

import trader.common.tag.ActionTag;

/**
 * SLB sell action that borrows and never lends; the order purpose set at construction drives its
 * label, its equality and the purpose sent.
 */
public class SlbSellAction extends SellAction implements SlbFilter {
    private static final ActionTag SLB_SELL = new ActionTag("SLB_SELL");
    private static final ActionTag SLB_SELL_PURPOSE_0 = new ActionTag("SLB_SELL_PURPOSE_0");
    private static final ActionTag SLB_SELL_PURPOSE_8 = new ActionTag("SLB_SELL_PURPOSE_8");

    public SlbSellAction() {
        // A blank purpose gives the plain SLB sell label.
        this(' ');
    }

    public SlbSellAction(final char orderPurpose) {
        getOrderCreator().setPurpose(orderPurpose);
        getOrderCreator().setOrderState(jibtypes.OrderState.SLB);
    }

    @Override
    public String getMenuText() {
        switch (getOrderCreator().getPurpose()) {
            case '0':
                return SLB_SELL_PURPOSE_0.getText();
            case '8':
                return SLB_SELL_PURPOSE_8.getText();
            default:
                return SLB_SELL.getText();
        }
    }

    @Override
    public String getTextFor(final pelbetec.selection.Selection selection) {
        return getMenuText();
    }

    @Override
    public boolean isSimpleOrder() {
        return false;
    }

    @Override
    public boolean acceptsSelection(final SelectedItem[] items) {
        return super.acceptsSelection(items) && SlbBuyAction.matchesFilters(this, items);
    }

    @Override
    public boolean requiresBorrow() {
        return true;
    }

    @Override
    public boolean requiresLend() {
        return false;
    }

    @Override
    public OrderCreator prepareOrder(final OrderCreator originalCreator, final SelectedItem item) {
        return applyLoanQuantity(SlbBuyAction.applySlbOrderDetails(originalCreator, item, requiresBorrow()), item);
    }

    /**
     * @return the creator with the quantity to lend for the item; this action keeps the creator's
     *         own quantity
     */
    public OrderCreator applyLoanQuantity(final OrderCreator creator, final SelectedItem item) {
        return creator;
    }

    /**
     * SLB sells of different purposes are different actions.
     */
    @Override
    public boolean isSameAs(final pelbetec.order.OrderAction other) {
        if (other instanceof SlbSellAction) {
            return getOrderCreator().getPurpose() == other.getOrderCreator().getPurpose();
        }
        return super.isSameAs(other);
    }
}
