package feature.configure.data_holders.layout;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterListener;

/**
 * Narrows the list to the items that match the search text as it is typed.
 */
class FilterChangeListener implements FilterListener {

    final GroupedList owner;

    FilterChangeListener(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void filterChanged(FilterEvent event) {
        owner.rebuildEntries();
    }
}
