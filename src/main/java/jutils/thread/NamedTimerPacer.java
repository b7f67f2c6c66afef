/*
 * A PacerBase whose timer comes from a static registry. Every pacer built with the same name gets
 * the same Timer, created on first request.
 */
package jutils.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import jutils.ErrorLog;
import jutils.async.NamedTimer;

/**
 * Pacer whose Timer is shared by all pacers created with the same name.
 */
public class NamedTimerPacer extends PacerBase {
	/**
	 * Entries are only ever added, so a named timer stays in the map for the life of the class.
	 */
	private static Map<String, Timer> namedTimers = new HashMap<String, Timer>();
	private final String name;
	
	public static NamedTimerPacer create(String name, int delay, Runnable run) {
		return new NamedTimerPacer(name, run, delay);
	}
	
	private NamedTimerPacer(String name, Runnable run, int delay) {
		super(run, delay);
		this.name = name;
	}
	
	@Override
	protected Timer createTimer() {
		return getTimer(name);
	}
	
	/**
	 * The method is static synchronized so that concurrent first requests for one name still
	 * create a single NamedTimer. A blank name logs an error and uses defaultTimer().
	 */
	private static synchronized Timer getTimer(String name) {
		if (ErrorLog.isBlank(name)) {
			ErrorLog.error("UIThreadNonSharedPacer name is not defined");
			return defaultTimer();
		}
		Timer t = namedTimers.get(name);
		if (t == null) {
			t = new NamedTimer(name); 
			namedTimers.put(name, t);
		}
		return t;
	}

}
