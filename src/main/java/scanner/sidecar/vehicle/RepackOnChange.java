/*
 * On each change event, brings the collapsible panel's content up to date, then packs its window
 * to the new preferred size and revalidates the root pane.
 */
package scanner.sidecar.vehicle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepackOnChange implements ChangeListener {

	final CollapsiblePanel pnn;
	
	RepackOnChange(CollapsiblePanel pnn) {
		this.pnn = pnn;
	}
	
	public void stateChanged(ChangeEvent e) {
		CollapsiblePanel.updateContent(pnn);
		pnn.getWindow().pack();
		pnn.getWindow().getRootPane().revalidate();
	}
	
}
