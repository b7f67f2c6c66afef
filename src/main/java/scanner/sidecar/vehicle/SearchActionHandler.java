package scanner.sidecar.vehicle;

import trader.common.qfilter.FilterChangeEvent;
import trader.common.qfilter.FilterChangeListener;

/**
 * Filters by the new text of the search field.
 */
class SearchActionHandler implements FilterChangeListener {
    final SearchFieldFilter owner;

    SearchActionHandler(SearchFieldFilter owner) {
        this.owner = owner;
    }

    @Override
    public void filterChanged(FilterChangeEvent event) {
        owner.applyFilter(event.getValue());
    }
}
