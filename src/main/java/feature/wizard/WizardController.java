/*
 * Contract the dialog drives: start gives the first page, next and back swap pages, the can checks
 * enable buttons, apply does the finish work, canClose may veto closing, and runsFinishTask and
 * isAsync choose threads and progress dialogs.
 */
package feature.wizard;

import java.awt.Window;

import trader.common.HelpPage;
import trader.common.PopupException;

public interface WizardController {
	WizardPage start(Refreshable refreshable);

	WizardPage next(Refreshable refreshable) throws PopupException;

	WizardPage back(Refreshable refreshable);

	boolean canGoForward();

	boolean canGoBack();

	boolean canFinish();

	void apply(Refreshable refreshable) throws PopupException;

	String getTitle();

	HelpPage helpPage();

	void onClose();

	boolean canClose(Window window, Refreshable refreshable);

	boolean runsFinishTask();

	boolean isAsync();
}
