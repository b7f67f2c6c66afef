package feature.benchmarker.control;

import feature.benchmarker.index.IndexContract;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.ItemSelectionListener;

/**
 * Hands the index picked in the popup to the field, by its name, and closes the popup.
 */
class PopupSelectionListener implements ItemSelectionListener {
    final BenchmarkerDialog dialog;
    final BenchmarkerTextField field;

    PopupSelectionListener(BenchmarkerDialog dialog, BenchmarkerTextField field) {
        this.dialog = dialog;
        this.field = field;
    }

    @Override
    public void onSelect(ListSelectorModelItem item) {
        for (IndexContract index : BenchmarkerTextField.getItems(field)) {
            if (index.getDisplayName().equals(item.getTitle())) {
                field.select(index);
                dialog.dispose();
                return;
            }
        }
    }
}
