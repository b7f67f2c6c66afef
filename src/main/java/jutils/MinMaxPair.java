package jutils;

/**
 * The two extreme values found in a series, each with its index; null for an empty series.
 */
public class MinMaxPair<T> {
	private final MinMaxNode<T> min;
	private final MinMaxNode<T> max;

	public MinMaxPair(MinMaxNode<T> min, MinMaxNode<T> max) {
		this.min = min;
		this.max = max;
	}

	public MinMaxNode<T> getMin() {
		return min;
	}

	public MinMaxNode<T> getMax() {
		return max;
	}
}
