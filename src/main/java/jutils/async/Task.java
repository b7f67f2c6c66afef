package jutils.async;

/**
 * A piece of work that an operation runs.
 */
public interface Task {

	void execute();
}
