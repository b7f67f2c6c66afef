/*
 * Updates a ProgressCountdown's bar on each timer event, then finishes it once the total time has
 * passed.
 */
package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressUpdater implements ActionListener {
	final ProgressCountdown action;

	ProgressUpdater(ProgressCountdown action) {
		this.action =  action;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		long eventTime = e.getWhen();
		long elapsed = eventTime - ProgressCountdown.getStartTime(this.action);
		// The threshold is checked against the event's timestamp; everything after it is
		// recomputed from the current time.
		if (elapsed >= ProgressCountdown.getThreshold(this.action)) {
			eventTime = System.currentTimeMillis();
			elapsed = eventTime - ProgressCountdown.getStartTime(this.action);

			int steps;
			if (ProgressCountdown.isReversed(this.action)) {
				// The cast applies before the division. With total 10000, elapsed 2500 and step
				// 1000, reversed gives 7 steps, while forward gives 2.
				steps = (int) (ProgressCountdown.getTotalMillis(this.action) - elapsed) / ProgressCountdown.getStepMillis(this.action);
			} else {
				steps = (int) (elapsed / ProgressCountdown.getStepMillis(this.action));
			}
			// Clamps steps to the range 0 to maxSteps; once past the total, reversed mode yields a
			// negative count, which becomes 0.
			if (steps < 0) {
				steps = 0;
			}

			if (steps > ProgressCountdown.getMaxSteps(this.action)) {
				steps = ProgressCountdown.getMaxSteps(this.action);
			}

			ProgressCountdown.getProgressBar(this.action).setValue(steps);
			ProgressCountdown.getProgressBar(this.action).setString(this.action.formatElapsed(elapsed));
			// finish() runs before the onFinish action.
			if (elapsed > ProgressCountdown.getTotalMillis(this.action)) {
				this.action.finish();
				ProgressCountdown.getOnFinish(this.action).run();
			}
		}
	}
}
