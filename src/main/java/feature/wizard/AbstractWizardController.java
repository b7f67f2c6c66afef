package feature.wizard;

import java.awt.Window;

import trader.common.HelpPage;
import trader.common.PopupException;

/**
 * Base controller over a chain of WizardState steps. Back and Next are available exactly when
 * previous() or next() returns non-null.
 */
public abstract class AbstractWizardController implements WizardController, NavigableWizard {

	/**
	 * Null until start() runs, and every other method needs it set.
	 */
	private WizardState controllerA;

	public WizardState getController() {
		return this.controllerA;
	}

	@Override
	public boolean canFinish() {
		return this.controllerA.canFinish();
	}

	@Override
	public boolean canGoForward() {
		return this.controllerA.next() != null;
	}

	@Override
	public boolean canGoBack() {
		return this.allowsBack() && this.controllerA.previous() != null;
	}

	/** Whether the wizard lets the user step back at all. */
	public boolean allowsBack() {
		return true;
	}

	/** Carries out the wizard's work when it finishes. */
	public abstract void transfer(Refreshable refreshable) throws PopupException;

	@Override
	public void apply(final Refreshable refreshable) throws PopupException {
		this.transfer(refreshable);
	}

	@Override
	public boolean runsFinishTask() {
		return true;
	}

	@Override
	public boolean isAsync() {
		return false;
	}

	@Override
	public HelpPage helpPage() {
		return this.getHelpPage();
	}

	public HelpPage getHelpPage() {
		return null;
	}

	/** Called when the dialog is about to close; false keeps it open. */
	public boolean onShow(final Window window, final Refreshable refreshable) {
		return true;
	}

	@Override
	public void setNavigation(final WizardNavigation navigation) {
		this.setWizardCallback(navigation);
	}

	/** Receives the dialog's navigation when the wizard opens. */
	public void setWizardCallback(final WizardNavigation navigation) {
	}

	@Override
	public boolean canClose(final Window window, final Refreshable refreshable) {
		return this.onShow(window, refreshable);
	}

	@Override
	public void onClose() {
	}

	protected abstract WizardState createState();

	@Override
	public WizardPage start(final Refreshable refreshable) {
		// Each start builds a fresh chain of states.
		this.controllerA = this.createState();
		return this.controllerA.createPage(refreshable);
	}

	@Override
	public WizardPage next(final Refreshable refreshable) throws PopupException {
		// If apply throws, controllerA is not advanced and the dialog keeps the current page.
		final WizardState next = this.controllerA.next();
		this.controllerA.apply(refreshable);
		this.controllerA = next;
		// Needs a non-null next state, which canGoForward reports to the Next button.
		return this.controllerA.createPage(refreshable);
	}

	@Override
	public WizardPage back(final Refreshable refreshable) {
		try {
			this.controllerA.apply(refreshable);
		} catch (PopupException exception) {
			// going back proceeds even when the current page cannot be applied
		}
		// Needs a non-null previous state, which canGoBack reports.
		this.controllerA = this.controllerA.previous();
		return this.controllerA.createPage(refreshable);
	}

}
