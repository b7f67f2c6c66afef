/*
 * Passes the value of each filter change event on to the owning search field filter's
 * onFilterChanged.
 */
package scanner.sidecar.vehicle;

class SearchTextHandler implements trader.common.qfilter.FilterChangeListener {
    final SearchFieldFilter owner;

    SearchTextHandler(SearchFieldFilter owner) {
        this.owner = owner;
    }

    @Override
    public void filterChanged(trader.common.qfilter.FilterChangeEvent evt) {
        owner.onFilterChanged(evt.getValue());
    }

}
