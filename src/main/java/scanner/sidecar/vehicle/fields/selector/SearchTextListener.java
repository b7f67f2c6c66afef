/*
 * Handles each filter text change from the field in two steps: the field is first tinted from the
 * new text, then the owning panel reapplies its filter.
 */
package scanner.sidecar.vehicle.fields.selector;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterListener;

class SearchTextListener implements FilterListener {
    final SelectorFilterField searchPanel;
    final FieldSelectorPanel owner;

    SearchTextListener(SelectorFilterField searchPanel, FieldSelectorPanel owner) {
        this.searchPanel = searchPanel;
        this.owner = owner;
    }

    @Override
    public void filterChanged(FilterEvent searchTextEvent) {
        // The tint depends only on whether the new text is blank.
        SelectorFilterField.updateTint(searchPanel, searchTextEvent.getText());
        searchPanel.owner.applyFilter();
    }
}
