package scanner.sidecar.vehicle;

class FilterChangeForwarder implements trader.common.qfilter.FilterChangeListener {
    final SearchFieldFilter owner;

    FilterChangeForwarder(SearchFieldFilter owner) {
        this.owner = owner;
    }

    @Override
    public void filterChanged(trader.common.qfilter.FilterChangeEvent evt) {
        // Only the event's value is forwarded; the rest of the event is dropped.
        owner.onFilterChanged(evt.getValue());
    }

}
