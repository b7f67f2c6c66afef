package pelbetec;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionRules;

/**
 * Accepts the underlying rows that were added to a page for a while: contracts that are still
 * temporary.
 */
class PatternFilterProvider extends SelectionRules {

    @Override
    public boolean accepts(SelectedItem item) {
        return item != null && item.isContract() && item.getContract().isTemporary();
    }
}
