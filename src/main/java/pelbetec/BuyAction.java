package pelbetec;

import jclient.PriceType;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import trader.common.tag.TimeTagLabels;

/**
 * Creates a buy order for each selected contract, priced at the ask.
 */
public class BuyAction extends CreateOrderAction {

    public BuyAction() {
        super(TimeTagLabels.BUY);

        getOrder().setSide('1');
        getOrder().setPriceType(PriceType.DEFAULT);

        setPriceRule(getPriceRule().withPriceType(PriceType.ASK));
    }

    @Override
    public boolean isSelectionValid(SelectedItem[] items) {
        return super.isSelectionValid(items)
            && SelectionGroups.matches(items, SelectionRules.TRADABLE);
    }
}
