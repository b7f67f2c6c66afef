package jutils.thread;

/**
 * A delayed task that can be asked to run and be shut down.
 */
public interface Controllable {

	public void trigger();

	public void destroy();
}
