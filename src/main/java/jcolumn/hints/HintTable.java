package jcolumn.hints;

/**
 * Builds the html tables shown in tooltips: a start, a header row and body rows; the caller
 * closes the table and its div.
 */
public final class HintTable {

	/** The style of the header cells. */
	public static final String DEFAULT_STYLE = "text-align:left;border-bottom:1px solid gray";

	private HintTable() {
	}

	/** Opens the div and the table. */
	public static String start() {
		return "<div><table cellspacing=0 cellpadding=0>";
	}

	/** A header row with one cell a column, in the given style, bold if asked. */
	public static String header(String style, boolean bold, String[] columns) {
		StringBuilder sb = new StringBuilder("<tr>");
		for (String column : columns) {
			sb.append("<th style=\"").append(style).append("\">");
			sb.append(bold ? "<b>" + column + "</b>" : column);
			sb.append("</th>");
		}
		return sb.append("</tr>").toString();
	}

	/** Appends a body row; pads gives each cell's left and right padding in pixels. */
	public static void appendRow(StringBuilder sb, int[] pads, Object[] cells) {
		sb.append("<tr>");
		for (int i = 0; i < cells.length; i++) {
			int pad = i < pads.length ? pads[i] : 0;
			sb.append("<td style=\"padding-left:").append(pad).append("px;padding-right:").append(pad).append("px\">");
			sb.append(cells[i] == null ? "" : cells[i]);
			sb.append("</td>");
		}
		sb.append("</tr>");
	}
}
