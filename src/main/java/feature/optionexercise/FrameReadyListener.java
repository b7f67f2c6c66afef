/*
 * Completes a newly built option-exercise window once its tab exists. It starts the frame's data
 * handling, then shows, raises and attaches the window held by the slot to the tab set.
 */
package feature.optionexercise;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.tab.TabContent;
import trader.tab.TabCreationListener;
import trader.tab.TabSet;
import trader.tab.TemplateCache;

class FrameReadyListener implements TabCreationListener {
	final OptionExerciseFrame frame;
	final SecondaryWindowSlot windowHolder;
	final TabSet tabManager;
	final OptionExerciseWindowFactory window;

	FrameReadyListener(OptionExerciseWindowFactory window, OptionExerciseFrame frame, SecondaryWindowSlot windowHolder, TabSet tabManager) {
		this.window = window;
		this.frame = frame;
		this.windowHolder = windowHolder;
		this.tabManager = tabManager;
	}

	@Override
	public void onTabFailed(String errorMessage) {
	}

	@Override
	public void onTabCreated(TabContent content) {
		// Runs before the window check, so the frame subscribes and refreshes even when the slot
		// has no usable window.
		frame.onTabableReady();
		// Only a TemplateCache window can be shown and attached; any other frame type, or none at
		// all, counts as missing and is logged.
		TemplateCache created = (windowHolder.getFrame() instanceof TemplateCache)
				? (TemplateCache) windowHolder.getFrame() : null;

		if (created != null) {
			created.setVisible(true);
			created.toFront();
			tabManager.attach(created, true);
		} else {
			ErrorLog.err("Frame was not created for:" + windowHolder);
		}
	}
}
