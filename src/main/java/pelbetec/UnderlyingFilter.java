package pelbetec;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionRules;

/**
 * Accepts the contracts that have an underlying.
 */
class UnderlyingFilter extends SelectionRules {

    @Override
    public boolean accepts(SelectedItem item) {
        return item != null && item.hasContract() && item.getContract().getUnderlying() != null;
    }
}
