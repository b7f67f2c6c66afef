package scanner.sidecar.vehicle;

import scanner.AdvancedFilter;
import scanner.sidecar.vehicle.fields.selector.SelectionListener;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;

/**
 * Propagates filter changes to interested components.
 */
class FilterChangeHandler implements SelectionListener {
	final SortingFilterPanel owner;

	/**
	 * Constructor.
	 *
	 * @param owner owning filter panel
	 */
	FilterChangeHandler(final SortingFilterPanel owner) {
        this.owner = owner;
    }

	/**
	 * Applies the updated filter to the panel and selector view.
	 *
	 * @param event selection event payload
	 */
	@Override
	public void onSelectionEvent(final SelectorChangeEvent event) {
		// The filter is read from the selector panel and applied to the owner first. It is then
		// reapplied to the selector panel with the flag set.
		final AdvancedFilter filter = owner.getSelectorPanel().getFilter();
		owner.applyFilter(filter);
		owner.getSelectorPanel().applyFilter(filter, true);
	}
}
