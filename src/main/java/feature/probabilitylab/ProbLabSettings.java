package feature.probabilitylab;

import trader.common.factory.Contract2;

/**
 * The probability lab as a tool window of the application factory, and the settings that its
 * windows open with.
 */
public class ProbLabSettings implements Contract2 {
	/** The settings of a lab window that has none of its own. */
	public static final ProbLabSettings DEFAULTS = new ProbLabSettings();
}
