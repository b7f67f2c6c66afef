package jcolumn;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import jcolumn.style.StyledValue;

/**
 * Table cell renderer whose cell is made of several pieces of text.
 */
public class MultiTextRenderer extends CellRenderer implements TableCellRenderer {
	private static final long serialVersionUID = 1L;
	private static final String ELLIPSIS = "...";

	private boolean m_endSpace;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		clear();
		setText(value == null ? "" : value.toString());
		setFont(table.getFont());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}

	/** Whether a space follows the last piece, keeping the text off the cell's edge. */
	public void addEndSpace(boolean endSpace) {
		m_endSpace = endSpace;
	}

	/** The texts of the pieces, separated by spaces, and the end space when there is one. */
	public String getStringValue(StyledValue[] values) {
		StringBuilder text = new StringBuilder();
		if (values != null) {
			for (StyledValue value : values) {
				if (value == null || value.text() == null) {
					continue;
				}
				if (text.length() > 0) {
					text.append(' ');
				}
				text.append(value.text());
			}
		}
		if (m_endSpace && text.length() > 0) {
			text.append(' ');
		}
		return text.toString();
	}

	/**
	 * The texts of the pieces, cut with an ellipsis so that they fit the column width less the
	 * reserved width.
	 */
	public String getStringValue(int columnWidth, StyledValue[] values, int reservedWidth) {
		String text = getStringValue(values);
		FontMetrics metrics = getFontMetrics(getFont());
		int available = columnWidth - reservedWidth;
		if (metrics.stringWidth(text) <= available) {
			return text;
		}
		int end = text.length();
		while (end > 0 && metrics.stringWidth(text.substring(0, end) + ELLIPSIS) > available) {
			end--;
		}
		return text.substring(0, end) + ELLIPSIS;
	}

	/** The tool tip of the piece under the mouse, or of the whole cell. */
	public String getTooltip(MouseEvent event) {
		Component child = SwingUtilities.getDeepestComponentAt(this, event.getX(), event.getY());
		if (child instanceof JComponent && child != this && ((JComponent) child).getToolTipText() != null) {
			return ((JComponent) child).getToolTipText();
		}
		return getToolTipText();
	}
}
