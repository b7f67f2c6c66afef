/*
 * Boolean holder whose reads and writes all synchronize on the instance. toggle and setValue
 * return true only when the stored value actually changed.
 */
package jutils.thread;

import jutils.BooleanProvider;

@Deprecated
public class BooleanFlag implements BooleanProvider {
	private boolean value = false;

	public BooleanFlag() {

	}

	public BooleanFlag(boolean value) {
		this.value = value;
	}

	@Override
	public synchronized boolean getValue() {
		return value;
	}

	/**
	 * Always returns true, since the negated value always differs from the current one.
	 */
	public synchronized boolean toggle() {
		boolean oldValue = value;
		oldValue = !oldValue;
		return setValue(oldValue);
	}

	public synchronized boolean setValue(boolean newValue) {
		boolean oldValue = value;
		value = newValue;
		return oldValue != value;
	}
}
