package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import scanner.AdvancedFilter;

/**
* Listen for a change in the value to apply it to the host
*
*/
class ApplyFilterListener implements ActionListener {
	/** The owner */
	final ComboFilterUi owner;
	
	/**
	 * Initialize a new instance of this class
	 * @param owner	the owner to set
	 */
	ApplyFilterListener(ComboFilterUi owner) {
		this.owner = owner;
	}

	/**
	 * Applied filter listener
	 */
	@Override
	public void actionPerformed(final ActionEvent event) {
		// Ignore changes made while loading a value
		if (ComboFilterUi.getUpdating(this.owner).get())
			return;

		// The filter is read once, and the same instance goes to both the host and the controller.
		final AdvancedFilter filter = ComboFilterUi.getFilterOf(this.owner);

		// The host is invalidated before the filter is applied, and the controller is updated
		// last.
		ComboFilterUi.getHost(this.owner).invalidate();

		// Apply the filter to the host
		ComboFilterUi.getHost(this.owner).applyFilter(filter);

		ComboFilterUi.getHost(this.owner).getController().setFilter(filter, false);
	}
}
