/*
 * Restores one saved option-exercise window. If the saved configuration asks to be restored and
 * the user has the option-exercise permission, it records feature usage, wraps the slot in a
 * RestorableWindow and hands it to the desktop manager; otherwise it only logs that nothing was
 * restored.
 */
package feature.optionexercise;

import feature.selector.FeatureKey;

import jclient.RestorableWindow;

import belvalio.WindowConfiguration;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.AppContextLocator;
import trader.common.factory.SavedWindowRestorer;

class WindowRestorer implements SavedWindowRestorer {
	final OptionExerciseWindowFactory window;

	WindowRestorer(OptionExerciseWindowFactory window) {
		this.window = window;
	}

	@Override
	public void restore(int desktopLevel, WindowConfiguration configuration,
			SecondaryWindowSlot windowHolder) {
		// A saved window is skipped whenever the permission is missing, even if its configuration
		// asks to be restored.
		if (configuration.shouldRestore() && AppContextLocator.getAppContext().getPermissions().isOptionExerciseEnabled()) {
			AppContextLocator.getAppContext().getUsageTracker().record(FeatureKey.OPTION_EXERCISE);
			RestorableWindow canvas = new RestorableWindow(
					AppContextLocator.getAppContext(),
					windowHolder, OptionExerciseWindowFactory.displayName);
			AppContextLocator.getAppContext().getDesktopManager().restoreWindow(desktopLevel, canvas, configuration);
		} else {
			ErrorLog.log("Not restoring Option Exercise");
		}
	}
}
