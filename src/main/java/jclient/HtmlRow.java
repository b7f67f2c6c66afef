/*
 * Builds one HTML table row from a label and two values. The label is put in a left-aligned cell,
 * and each value in a right-aligned cell. Every value is HTML-escaped before it is inserted.
 */
package jclient;

import jutils.ErrorLog;

/** Renders an html table row from three values. */
class HtmlRow {
	private HtmlRow( String label, String left, String right) {
		m_label = label;
		m_left = left;
		m_right = right;
	}

	/** Renders the given row. */
	static String renderRow( HtmlRow row) {
		return row.toHtml();
	}
	
	private String toHtml() {
		// The cells come out in a fixed order: label, left value, right value.
		return String.format( "<tr> %s %s %s </tr>", labelCell(), leftCell(), rightCell() );
	}
	private String labelCell() {
		return String.format( "<td align=\"left\">%s</td>", ErrorLog.escapeHtml( m_label) );
	}
	private String valueCell(String val) {
		return String.format( "<td align=\"right\">%s</td>", ErrorLog.escapeHtml(val) );
	}
	private String leftCell() {
		return valueCell(m_left);
	}
	private String rightCell() {
		return valueCell(m_right);
	}
	
	private final String m_label;
	private final String m_left;
	private final String m_right;
}
