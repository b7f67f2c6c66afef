package jutils.health;

/**
 * Reports objects that their owner has let go of to the health monitor.
 */
public class DisposalMonitor {
	public static void released(Object o) {
		HealthMonitor.released(o);
	}
}
