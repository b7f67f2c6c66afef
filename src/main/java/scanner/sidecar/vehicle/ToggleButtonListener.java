package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * A listener that shows the selection dialog unless it was open
 *
 */
class ToggleButtonListener implements ActionListener {
	/** The parent to use */
	final FilterSelectionPanel owner;
	
	/** The button that was pressed */
	final JButton button;
	
	/** 
	 * Construct a new instance of this class
	 * @param	parent	The parent to set
	 * @param	button	the button to set
	 */
	ToggleButtonListener(FilterSelectionPanel parent, JButton button) {
		this.owner = parent;
		this.button = button;
	}

	/**
	 * {@inheritDoc}
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// A press while the open flag is set only clears the flag and does not show the dialog.
		// The flag is reset on every press.
		if (!FilterSelectionPanel.isDialogOpen(this.owner)) {
			this.owner.showSelectionDialog(this.button);
		}
		FilterSelectionPanel.setDialogOpen(this.owner, false);
	}
}
