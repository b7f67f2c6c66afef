package jcolumn;

/**
 * Predefined layouts of tools; callers copy them before changing them.
 */
public final class Layouts {
	public static final Layout PROBABILITY_LAB = new BaseColumnSpec("Probability Lab", false).getLayout();

	private Layouts() {
	}
}
