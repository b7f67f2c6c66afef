package jutils;

/**
 * The values just below and just above a point; either may be null at the ends of a series.
 */
public class Bracket<T> {
	private final T lower;
	private final T upper;

	public Bracket(T lower, T upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public T getLower() {
		return lower;
	}

	public T getUpper() {
		return upper;
	}
}
