package jutils;

/**
 * A double value that can be changed.
 */
public class MutableDouble {
	private double value;

	public MutableDouble() {
	}

	public MutableDouble(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public void add(double amount) {
		value += amount;
	}
}
