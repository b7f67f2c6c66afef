package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Timer;

/**
 * Schedules all queued Runnables with a non-repeating Swing Timer of a fixed delay.
 * The Runnables are executed on EDT.
 */
class TimerRunner extends HelperTaskPublisher<Runnable>
	implements ActionListener {
	private static final int DELAY_MS = 33;

	private TimerRunner() {
	}

	@Override
	protected void runAll(List<Runnable> tasks) {
		for(Runnable t : tasks) {
			t.run();
		}
	}

	@Override
	protected void schedule() {
		// Each schedule call makes a new one-shot Timer; all queued tasks then run together on the
		// EDT after about 33 ms.
		Timer t = new Timer(DELAY_MS, this);
		t.setRepeats(false);
		t.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		run();
	}
}
