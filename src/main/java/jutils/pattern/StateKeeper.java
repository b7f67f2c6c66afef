package jutils.pattern;

/**
 * Saves its state into a target, and later puts the target back as it was.
 */
public interface StateKeeper<T> {

	void save(T target);

	void restore(T target);
}
