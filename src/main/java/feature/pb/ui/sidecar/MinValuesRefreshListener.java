/*
 * Selection listener that refreshes the given updater's minimum values on every selector change,
 * whatever the event holds.
 */
package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.fields.selector.SelectionListener;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;

class MinValuesRefreshListener implements SelectionListener {
    final FilterSidecarUpdater panel;

    MinValuesRefreshListener(FilterSidecarUpdater panel) {
        this.panel = panel;
    }

    @Override
    public void onSelectionEvent(SelectorChangeEvent event) {
        FilterSidecarUpdater.refreshMinValues(panel);
    }

}
