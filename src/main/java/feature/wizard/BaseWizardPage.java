package feature.wizard;

import trader.common.PopupException;

/**
 * A wizard page that leads from state to state: entering it shows it for a state, and it tells
 * which states come before and after it and whether it is the last.
 */
public abstract class BaseWizardPage extends WizardPage {

	public BaseWizardPage(final String title) {
		super(title);
	}

	/** Shows the page for the state and returns the page shown. */
	public abstract BaseWizardPage enter(Refreshable refreshable);

	public abstract boolean isLast();

	/** The state after this page; null when there is none. */
	public abstract WizardState getNextState();

	/** The state before this page; null when there is none. */
	public abstract WizardState getPreviousState();

	/** Refuses to leave the page while its input is not valid. */
	public abstract void validate(Refreshable refreshable) throws PopupException;
}
