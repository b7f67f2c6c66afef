package jutils.pattern;

/**
 * Saves settings of a target, such as a Graphics2D, and restores them after use.
 */
public interface Restorable<T> extends StateKeeper<T> {
}
