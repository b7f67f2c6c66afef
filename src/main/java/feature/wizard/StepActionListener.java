/*
 * Action listener a page gives its controls: each event calls refresh on the page's current state.
 * With activeCount zero and no state set, the event is ignored.
 */
package feature.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepActionListener implements ActionListener {

	StepActionListener(final WizardPage page) {
		this.page = page;
	}

	public void actionPerformed(final ActionEvent event) {
		Refreshable state = WizardPage.stateOf(this.page);
		if (WizardPage.activeCount == 0) {
			if (state == null) {
				return;
			}
			state = WizardPage.stateOf(this.page);
		}
		state.refresh();
	}

	final WizardPage page;
}
