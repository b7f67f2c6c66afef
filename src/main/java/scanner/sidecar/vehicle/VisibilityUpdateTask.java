package scanner.sidecar.vehicle;

import veldaren.sidecar.ActionButton;

/**
 * A task runnable to update the toggle state of the host's button.
 */
class VisibilityUpdateTask implements Runnable {
	/** The owner to use */
	final OutsideClickListener owner;
	
	/**
	 * Create a new task
	 */
	VisibilityUpdateTask(OutsideClickListener owner) {
		this.owner = owner;
	}

	/** 
	 * Run the task
	 */
	@Override
	public void run() {
		// Update the state
		ActionButton showScannerButton = HighlightHost.getToggleButton(this.owner.owner);
		
		// Toggled only when the host has a current item and its registry contains the scan type of
		// the controller's filter.
		boolean current = HighlightHost.getCurrentItem(this.owner.owner) != null
				&& this.owner.owner.getRegistry().contains(this.owner.owner.getController().getFilter().getScanType());
		showScannerButton.setToggled(current);
		
		// Only an untoggled result is pushed back to the host; a toggled button needs no further
		// update.
		if (!(HighlightHost.getToggleButton(this.owner.owner).isToggled()))
			HighlightHost.updateToggled(this.owner.owner, HighlightHost.getToggleButton(this.owner.owner).isToggled());
	}
}
