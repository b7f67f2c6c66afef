package scanner.sidecar.vehicle.fields.selector;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterListener;

class SearchTextListener implements FilterListener {
    final SearchPanel searchPanel;
    final FieldSelectorPanel owner;

    SearchTextListener(SearchPanel searchPanel, FieldSelectorPanel owner) {
        this.searchPanel = searchPanel;
        this.owner = owner;
    }

    @Override
    public void filterChanged(FilterEvent searchTextEvent) {
        SearchPanel.updateTint(searchPanel, searchTextEvent.getText());
        searchPanel.owner.applyFilter();
    }
}
