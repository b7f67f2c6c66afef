package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that refreshes the values of its owning panel
 *
 */
class ReloadListener implements ActionListener {
	/** Owning object */
	final RangeFilterPanel owner;
	
	/**
	* Initialize a new instance of this class
	* @param owner	The owner to set
	*/
	ReloadListener(RangeFilterPanel owner) {
		this.owner = owner;
	}

	/**
	 * Refresh the values of the owner
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// The event is ignored; any action from the source refreshes all of the owner's values.
		this.owner.refreshValues();
	}
}
