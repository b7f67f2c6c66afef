/*
 * Passes each table selection change to the plugin's exercise data, fetching that data from the
 * plugin at the time of each call.
 */
package feature.optionexercise;

import pelbetec.selection.Selection;
import pelbetec.selection.SnapshotManager;

class SelectionForwarder implements SnapshotManager {
	final OptionExercisePlugin plugin;

	SelectionForwarder(OptionExercisePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void onSelectionChanged(Selection selection) {
		plugin.getExerciseData().setSelection(selection);
	}
}
