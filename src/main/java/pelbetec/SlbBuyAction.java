package pelbetec;

import feature.slb.SlbDetails;

import norrivio.attribs.slb.SLBOrderTypeEnum;

import jclient.OrderCreator;
import jclient.PriceType;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

/**
 * SLB buy action that lends and never borrows; the order purpose set at construction drives its
 * label, its equality and the purpose sent.
 */
public class SlbBuyAction extends BuyAction implements SlbFilter {
    public static final ActionDescriptor slbBuyAction = new ActionDescriptor(SlbBuyAction.class, TimeTagLabels.SLB_BUY);
    
    public SlbBuyAction() {
        // A blank purpose gives the plain SLB buy label.
        this(' ');
    }
    
    public SlbBuyAction(final char orderPurpose) {
        getOrderCreator().setPurpose(orderPurpose);
        getOrderCreator().setOrderState(jibtypes.OrderState.SLB);
    }
    
    @Override
    public String getMenuText() {
        // A missing creator is treated as a blank purpose.
        final char orderPurpose = this.getOrderCreator() == null ? ' ' : this.getOrderCreator().getPurpose();
        
        switch (orderPurpose) {
            case '0':
                return TimeTagLabels.SLB_BUY_PURPOSE_0.getText();
            case '8':
                return TimeTagLabels.SLB_BUY_PURPOSE_8.getText();
            default:
                return TimeTagLabels.SLB_BUY.getText();
        }
    }
    
    @Override
    public String getTextFor(final Selection selection) {
        return this.getMenuText();
    }

    @Override
    public boolean isSimpleOrder() {
        return false;
    }
    
    @Override
    public boolean acceptsSelection(final SelectedItem[] items) {
        return super.acceptsSelection(items) && matchesFilters(this, items);
    }
    
    @Override
    public boolean requiresBorrow() {
        return false;
    }
    
    @Override
    public boolean requiresLend() {
        return true;
    }
    
    @Override
    public OrderCreator prepareOrder(final OrderCreator originalCreator, final SelectedItem item) {
        // With requiresBorrow() returning false here, only the purpose is normalized and the SLB
        // details are skipped.
        return applySlbOrderDetails(originalCreator, item, this.requiresBorrow());
    }
    
    /**
     * Only the first item is checked, so items must not be empty. Borrowing takes precedence over
     * lending, and with neither required any item passes.
     */
    static boolean matchesFilters(final SlbFilter slbFilter, final SelectedItem[] items) {
        if (slbFilter.requiresBorrow()) {
            return items[0].canBorrow();
        }
            
        return !slbFilter.requiresLend() || items[0].canLend();
    }
    
    /**
     * Applies the appropriate SLB details to the given order creator, based on the given selected item.
     * 
     * Applies SLB details to a cloned copy of the given creator, as to prevent this method from having side effects.<br>
     * You should always use the resulting creator, as to not get unexpected results otherwise.
     * 
     * @param originalCreator The standard order creator without SLB specific details applied.
     * @param item The selected item that contains SLB details.
     * @param applyDetails Whether or not details should actually be applied
     * @return The original <code>originalCreator</code> if its purpose is '0' or '8' and no details are applied,
     * otherwise a cloned creator with the purpose set to '0' unless it was '0' or '8', and with the SLB details applied
     * if <code>applyDetails</code> is <code>true</code> and <code>item</code> contains SLB details.
     */
    public static OrderCreator applySlbOrderDetails(final OrderCreator originalCreator, final SelectedItem item, final boolean applyDetails) {
        OrderCreator result = originalCreator;
        // Purposes other than '0' or '8' become '0' on a clone, leaving the caller's creator
        // untouched.
        if (originalCreator.getPurpose() != '0' && originalCreator.getPurpose() != '8') {
            result = originalCreator.clone();
            result.setPurpose('0');
        }
        if (!applyDetails || item.getSlbDetails() == null) {
            return result;
        }

        // Clones now if no clone was made yet, so details are never written into originalCreator.
        result = result == originalCreator ? originalCreator.clone() : result;
        
        final SlbDetails slb = item.getSlbDetails();
            
        result.getAttributes().setLoanType(slb.getLoanType());
        
        // A negative quantity is sent as positive, e.g. -300 becomes 300; for REPRICE orders the
        // action is also set to '2'.
        int sharesToBuy = slb.getQuantity();
        if (sharesToBuy < 0) {
            sharesToBuy = -sharesToBuy;
            
            if (result.getAttributes().getSlbOrderType() == SLBOrderTypeEnum.REPRICE) {
                result.setAction('2');
            }
        }
        result.setQuantity(sharesToBuy);
        result.setOffset(slb.getOffset());

        result.setPriceType(PriceType.ABSOLUTE);
        result.setLimitPrice(slb.getPrice());
        return result;
    }
    
    /**
     * Identical to <code>BuyAction</code> but will distinguish between SLB buys of different purposes.
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean isSameAs(final pelbetec.order.OrderAction other) {
        // When both are SLB buys, the purpose alone decides and replaces the parent's answer.
        boolean matchesPurposeIfAnSlbOne = super.isSameAs(other);

        if (other instanceof SlbBuyAction) {
            matchesPurposeIfAnSlbOne = this.getOrderCreator().getPurpose() == ((SlbBuyAction) other).getOrderCreator().getPurpose();
        }
        
        return matchesPurposeIfAnSlbOne;
    }    
    

    /**
     * Tells if the given selection supports the ability to create an order for/against (actions will be enabled/disabled accordingly)
     * @param selection Typically the current selection
     * @return If the selection can create orders and the application allows trading, otherwise false
     */
    public static boolean canCreateOrdersFor(final Selection selection) {
        return selection.getOrigin().canCreateOrders() && 
            getAppContext().canTrade(); 
    }
    
    /**
     * Needs an origin that can create orders, an app that can trade, and items matching the
     * TRADABLE rules.
     */
    @Override
    public boolean isSelectable(final Selection selection) {
        return canCreateOrdersFor(selection) && 
        pelbetec.selection.SelectionGroups.matches(selection.getItems(), pelbetec.selection.SelectionRules.TRADABLE);
    }


    /**
     * Same checks as isSelectable, but against the caller's rules.
     */
    protected boolean matchesSelection(
        final pelbetec.selection.Selection selection,
        final pelbetec.selection.SelectionRules rules) {
        return canCreateOrdersFor(selection) && 
            pelbetec.selection.SelectionGroups.matches(selection.getItems(), rules);
    }

    @Override
    public boolean isApplicable(final Selection selection) {
        return this.isSelectable(selection);
    }
}
