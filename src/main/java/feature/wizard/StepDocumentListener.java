/*
 * Document listener from WizardPage.getDocumentListener: every insert, removal or attribute change
 * in a watched document refreshes the page's current state. The three callbacks share one body.
 */
package feature.wizard;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class StepDocumentListener implements DocumentListener {

	StepDocumentListener(final WizardPage pageA) {
		this.pageA = pageA;
	}

	/**
	 * With activeCount zero, a page whose state is null, never set or cleared by clearState,
	 * ignores the change.
	 */
	public void changedUpdate(final DocumentEvent e) {
		Refreshable state = WizardPage.stateOf(this.pageA);
		if (WizardPage.activeCount == 0) {
			if (state == null) {
				return;
			}
			state = WizardPage.stateOf(this.pageA);
		}
		state.refresh();
	}

	/**
	 * Same rule as changedUpdate: typed text refreshes the state unless it is null while
	 * activeCount is zero.
	 */
	public void insertUpdate(final DocumentEvent e) {
		Refreshable state = WizardPage.stateOf(this.pageA);
		if (WizardPage.activeCount == 0) {
			if (state == null) {
				return;
			}
			state = WizardPage.stateOf(this.pageA);
		}
		state.refresh();
	}

	/**
	 * Same rule again for deleted text.
	 */
	public void removeUpdate(final DocumentEvent e) {
		Refreshable state = WizardPage.stateOf(this.pageA);
		if (WizardPage.activeCount == 0) {
			if (state == null) {
				return;
			}
			state = WizardPage.stateOf(this.pageA);
		}
		state.refresh();
	}

	final WizardPage pageA;
}
