package jutils;

/**
 * What a debug dump writes: verbose adds details, showSelections adds the selected items.
 */
public class DumpOptions {
	private final boolean verbose;
	private final boolean selections;

	public DumpOptions(boolean verbose, boolean selections) {
		this.verbose = verbose;
		this.selections = selections;
	}

	public boolean isVerbose() {
		return verbose;
	}

	public boolean showSelections() {
		return selections;
	}
}
