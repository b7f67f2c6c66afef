/*
 * Order-creating action preset as a sell. The constructor sets side '2', default primary and
 * secondary price types, and a price rule with BID as its price type. Selection validity requires
 * the parent's check and then the SELL rule. createDefault returns one whose order state is
 * INACTIVE.
 */
package pelbetec;

import jclient.PriceType;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import jibtypes.OrderState;

import trader.common.tag.GlobalResorces;

public class SellAction extends CreateOrderAction {

    public static SellAction createDefault() {
        SellAction action = new SellAction();
        action.getOrder().setState(OrderState.INACTIVE);
        return action;
    }

    @Override
    public boolean isSelectionValid( SelectedItem[] items) {
        // The parent check runs first; the sell rule is tested only if it passes.
        return super.isSelectionValid(items)
            && matchesSellSelection(items);
    }

    /**
     * Overridable, so subclasses can change the rule while isSelectionValid still applies the
     * parent check first.
     */
    protected boolean matchesSellSelection( SelectedItem[] items) {
        return SelectionGroups.matches(items, SelectionRules.SELL);
    }

    public SellAction() {
        super(GlobalResorces.SELL);

        getOrder().setSide('2');
        getOrder().setPriceType(PriceType.DEFAULT);
        getOrder().setSecondaryPriceType(PriceType.DEFAULT);

        setPriceRule(getPriceRule().withPriceType(PriceType.BID));        
    }
}
