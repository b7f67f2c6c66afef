/*
 * On any switch change, reads the owner's current filter from its holder, reapplies it to the
 * panel, and stores that same filter back with the flag true; the changed keys and values go
 * unread.
 */
package scanner.sidecar.vehicle;

import veldaren.switchcomponent.SwitchListener;
import jutils.ArString;

import scanner.AdvancedFilter;

class AdvancedFilterListener extends SwitchListener {
    final AdvancedFilterPanel owner;

    AdvancedFilterListener(AdvancedFilterPanel panel) {
        super();
        this.owner = panel;
    }
    
    @Override
    public void onValuesChanged(final ArString keys, final ArString values) {
        final AdvancedFilter previous = this.owner.getFilterHolder().getFilter();
        this.owner.applyFilter(previous);
        this.owner.getFilterHolder().setFilter(previous, true);
    }
}
