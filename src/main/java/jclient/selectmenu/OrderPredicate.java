/*
 * An order filter that accepts an order when the contract looked up from its id, exchange, symbol,
 * currency and description is flagged. ConfirmRunnable uses it to decide whether the second notice
 * applies.
 */
package jclient.selectmenu;

import jclient.AppContext;

import elrelin.SecDef;
import elrelin.SecDefFilter;

class OrderPredicate implements SecDefFilter {
    final ConfirmRunnable parent;
    
    OrderPredicate(ConfirmRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public boolean accepts(SecDef sec) {
        return AppContext.getInstance().findContract(
            sec.getId(), 
            sec.getExchange(), 
            sec.getSymbol(), 
            sec.getCurrency(), 
            sec.getDescription(), 
            null
        ).isFlagged();
    }
}
