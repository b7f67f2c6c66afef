package jcolumn.composite;

import javax.swing.JLabel;

import jcolumn.Column;

/**
 * One part of a composite cell: a label that shows the value of its own column.
 */
public class CompositePart extends JLabel {
	private static final long serialVersionUID = 1L;

	private final transient Column m_column;

	public CompositePart(Column column) {
		m_column = column;
		setOpaque(false);
	}

	public Column column() {
		return m_column;
	}
}
