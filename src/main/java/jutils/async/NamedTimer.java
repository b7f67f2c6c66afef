package jutils.async;

import java.util.Timer;

/**
 * A Timer whose thread carries a name, so that it can be told apart in thread dumps and logs.
 */
public class NamedTimer extends Timer {

	/** A daemon timer thread with the given name. */
	public NamedTimer(String name) {
		super(name, true);
	}

	public NamedTimer(String name, boolean daemon) {
		super(name, daemon);
	}
}
