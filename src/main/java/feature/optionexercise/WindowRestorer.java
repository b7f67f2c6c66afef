package feature.optionexercise;

import feature.selector.FeatureKey;

import jclient.RestorableWindow;

import belvalio.WindowConfiguration;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.DesktopEntry;
import trader.common.factory.RouteEntry;

class WindowRestorer implements RouteEntry {
	final OptionExerciseWindowFactory window;

	WindowRestorer(OptionExerciseWindowFactory window) {
		this.window = window;
	}

	/**
	 * Restores only when the configuration asks for it and the option exercise permission is on;
	 * otherwise it just logs. Usage is recorded once per restored window.
	 */
	@Override
	public void restore(int desktopLevel, WindowConfiguration configuration,
			SecondaryWindowSlot windowHolder) {
		if (configuration.shouldRestore() && DesktopEntry.getAppContext().getPermissions().isOptionExerciseEnabled()) {
			DesktopEntry.getAppContext().getUsageTracker().record(FeatureKey.OPTION_EXERCISE);
			RestorableWindow canvas = new RestorableWindow(
					DesktopEntry.getAppContext(),
					windowHolder, OptionExerciseWindowFactory.displayName);
			DesktopEntry.getAppContext().getDesktopManager().restoreWindow(desktopLevel, canvas, configuration);
		} else {
			ErrorLog.log("Not restoring Option Exercise");
		}
	}
}
