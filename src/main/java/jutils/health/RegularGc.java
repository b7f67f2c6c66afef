package jutils.health;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the garbage collector at a regular interval while enabled.
 */
public class RegularGc {
	/** The interval between collections, in ms. */
	private static final long PERIOD = 10 * 60 * 1000;

	private static Timer s_timer;

	public static synchronized void setEnabled(boolean enabled) {
		if (enabled == (s_timer != null)) {
			return;
		}
		if (enabled) {
			s_timer = new Timer("RegularGc", true);
			s_timer.schedule(new TimerTask() {
				@Override
				public void run() {
					System.gc();
				}
			}, PERIOD, PERIOD);
		} else {
			s_timer.cancel();
			s_timer = null;
		}
	}
}
