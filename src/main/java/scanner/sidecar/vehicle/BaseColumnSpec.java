package scanner.sidecar.vehicle;

import java.awt.Cursor;

/**
 * The header of a column filter panel: a label that opens the chooser of the columns to filter
 * by when it is clicked.
 */
public class BaseColumnSpec extends HighlightLabel {
	private static final long serialVersionUID = 1L;

	public BaseColumnSpec(String text) {
		super(text);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
}
