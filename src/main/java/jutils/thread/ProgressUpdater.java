package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressUpdater implements ActionListener {
	final OrderAction action;

	ProgressUpdater(OrderAction action) {
		this.action =  action;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		long eventTime = e.getWhen();
		long elapsed = eventTime - OrderAction.getStartTime(this.action);
		// Nothing is updated until the threshold has passed since the start time.
		if (elapsed >= OrderAction.getThreshold(this.action)) {
			// Elapsed time is recomputed from the current clock instead of the event timestamp.
			eventTime = System.currentTimeMillis();
			elapsed = eventTime - OrderAction.getStartTime(this.action);

			int steps;
			if (OrderAction.isReversed(this.action)) {
				// Reversed mode counts down: total 10000, elapsed 2500 and step 500 give 15 steps.
				steps = (int) (OrderAction.getTotalMillis(this.action) - elapsed) / OrderAction.getStepMillis(this.action);
			} else {
				steps = (int) (elapsed / OrderAction.getStepMillis(this.action));
			}
			// Steps are clamped to the range 0 through max steps.
			if (steps < 0) {
				steps = 0;
			}

			if (steps > OrderAction.getMaxSteps(this.action)) {
				steps = OrderAction.getMaxSteps(this.action);
			}

			OrderAction.getProgressBar(this.action).setValue(steps);
			OrderAction.getProgressBar(this.action).setString(this.action.formatElapsed(elapsed));
			// Finishes only once elapsed is past the total.
			if (elapsed > OrderAction.getTotalMillis(this.action)) {
				this.action.finish();
				OrderAction.getOnFinish(this.action).run();
			}
		}
	}
}
