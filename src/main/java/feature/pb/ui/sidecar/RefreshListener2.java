package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.fields.selector.SelectionListener;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;

class RefreshListener2 implements SelectionListener {
    final FilterSidecarUpdater panel;

    RefreshListener2(FilterSidecarUpdater panel) {
        this.panel = panel;
    }

    @Override
    public void onSelectionEvent(SelectorChangeEvent event) {
        // Any selection change on the selector reapplies the panel's minimum values.
        FilterSidecarUpdater.refreshMinValues(panel);
    }

}
