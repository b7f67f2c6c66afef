/*
 * Calls refresh on the option-exercise frame whenever the value store it listens to reports a
 * change.
 */
package feature.optionexercise;

import trader.common.ValueStoreListener;
import trader.common.ValueStore;

class RefreshListener implements ValueStoreListener {
	final OptionExerciseFrame frame;

	RefreshListener(OptionExerciseFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onChanged(ValueStore store) {
		OptionExerciseFrame.refresh(frame);
	}
}
