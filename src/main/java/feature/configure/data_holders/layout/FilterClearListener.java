package feature.configure.data_holders.layout;

import jutils.ErrorLog;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterListener;

/**
 * Once the search text is cleared, the groups return to their default expansion.
 */
class FilterClearListener implements FilterListener {

    final GroupedList owner;

    FilterClearListener(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void filterChanged(FilterEvent event) {
        if (ErrorLog.isEmpty(event.getText() == null ? null : event.getText().trim())) {
            owner.regroup();
        }
    }
}
