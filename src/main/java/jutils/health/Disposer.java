package jutils.health;

/**
 * Disposes an object through its destroy() or dispose() method, under health monitoring.
 */
public class Disposer {
	public static void dispose(Object o) {
		HealthMonitor.dispose(o);
	}
}
