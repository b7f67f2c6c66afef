package scanner.sidecar.vehicle;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * When an editor of a filter panel loses the focus, what the panel shows is written into the
 * panel's query.
 */
class FilterFocusListener extends FocusAdapter {
    final SidecarFilterPanel owner;

    FilterFocusListener(SidecarFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if (owner.getAdvancedFilter() != null) {
            owner.applyFilter(owner.getAdvancedFilter());
        }
    }
}
