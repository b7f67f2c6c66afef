package feature.pb.ui.sidecar;

import scanner.AdvancedFilter;
import scanner.filter.AdvancedFilterHandler;

/**
 * The query of one filter row and its child rows: it is the filter of the template that the row's
 * panel edits, and a new query is applied to that template, so every row of the item hears it.
 */
class FilterBroadcaster extends AdvancedFilterHandler {
    final FilterLayoutBuilder owner;

    FilterBroadcaster(FilterLayoutBuilder owner) {
        this.owner = owner;
    }

    @Override
    public AdvancedFilter getFilter() {
        return owner.owner.backtestOptions.getState().getFilter();
    }

    @Override
    public void setFilter(AdvancedFilter filter, boolean update) {
        owner.owner.backtestOptions.applyFilter(filter);
    }
}
