/*
 * Forwards each template change notification to its owning BacktestingToolPanel through the static
 * notifyChanged hook.
 */
package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.TemplateListener;
import scanner.sidecar.vehicle.TemplateChange;

class FilterChangeListener implements TemplateListener {
    final BacktestingToolPanel owner;
    FilterChangeListener(BacktestingToolPanel owner) {
        this.owner = owner;
    }
    @Override
    public void notifyItem(TemplateChange changeFilter) {
        BacktestingToolPanel.notifyChanged(owner, changeFilter);
    }
}
