/*
 * One wizard step: next and previous return neighbouring steps or null at either end, which
 * AbstractWizardController uses to enable Next and Back.
 */
package feature.wizard;

import trader.common.PopupException;

public interface WizardState {
	WizardState next();

	WizardState previous();

	boolean canFinish();

	WizardPage createPage(Refreshable refreshable);

	void apply(Refreshable refreshable) throws PopupException;
}
