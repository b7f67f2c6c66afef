package jutils.health;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import jutils.ErrorLog;

/**
 * Disposes objects and, while health monitoring is on (-Dhealth.monitor=true), checks a little
 * later that each released object has really been garbage collected; one that is still
 * reachable is logged as a leak.
 */
public class HealthMonitor {
	/** How long a released object is given before it counts as leaked, in ms. */
	private static final long LEAK_CHECK_DELAY = 30000;

	private static Timer s_timer;

	public static boolean isEnabled() {
		return Boolean.getBoolean("health.monitor");
	}

	/** Destroys the object, then watches that it goes away. */
	public static void dispose(Object o) {
		ErrorLog.destroy(o);
		released(o);
	}

	/** The object is no longer used: while monitoring is on, it is checked for a leak later. */
	public static void released(Object o) {
		if (o == null || !isEnabled()) {
			return;
		}
		final WeakReference<Object> ref = new WeakReference<Object>(o);
		final String name = o.getClass().getName();
		timer().schedule(new TimerTask() {
			@Override
			public void run() {
				System.gc();
				if (ref.get() != null) {
					ErrorLog.warn("HealthMonitor: released object still reachable: " + name);
				}
			}
		}, LEAK_CHECK_DELAY);
	}

	private static synchronized Timer timer() {
		if (s_timer == null) {
			s_timer = new Timer("HealthMonitor", true);
		}
		return s_timer;
	}
}
