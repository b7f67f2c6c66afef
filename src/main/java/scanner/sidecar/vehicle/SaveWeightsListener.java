package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import scanner.AdvancedFilter;

/**
 * An action listener that clears the filter key and its weights
 * and stores the filter again
 *
 */
class SaveWeightsListener implements ActionListener {
	/** The owning object */
	final FilterSelectionPanel owner;
	
	/**
	 * Initialize a new instance of this class
	 * @param	owner	The owner to set
	 */
	SaveWeightsListener(FilterSelectionPanel owner) {
		this.owner = owner;
	}

	/**
	 * Button pressed
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		AdvancedFilter prev = this.owner.getController().getFilter();
		
		// Both the key and its "_weights" entry are removed; for example, key "x" also clears
		// "x_weights".
		prev.removeValue(this.owner.getFilterKey());
		prev.removeValue(this.owner.getFilterKey() + "_weights");

		// The controller's own filter, now modified, is set back with true.
		this.owner.getController().setFilter(prev, true);
		
		// Update the label
		this.owner.updateButtonLabel();			
	}
}
