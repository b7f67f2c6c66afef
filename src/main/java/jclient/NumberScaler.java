package jclient;

/**
 * Scales numbers before they are formatted for display. The scale is one: numbers are shown as
 * they are.
 */
final class NumberScaler {
	private static final double SCALE = 1.0;

	private NumberScaler() {
	}

	static double scale(double number) {
		return number * SCALE;
	}
}
