/*
 * A Controllable that can also be switched on or off through setEnabled.
 */
package jutils.thread;

public interface Switchable extends Controllable {

	public void setEnabled(boolean enabled);

}
