package jutils.health;

/**
 * Releases an object that its owner no longer uses and has the health monitor watch it.
 */
public class HealthTracker {
	public static void release(Object o) {
		jutils.ErrorLog.release(o);
		HealthMonitor.released(o);
	}
}
