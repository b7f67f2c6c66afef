package jcolumn;

/**
 * The predefined layouts of the main window and of the scanner.
 */
public final class LayoutCatalog {
	public static final BaseColumnSpec MAIN = new BaseColumnSpec("Main", true);
	public static final BaseColumnSpec SCANNER = new BaseColumnSpec("Scanner", false);

	private LayoutCatalog() {
	}
}
