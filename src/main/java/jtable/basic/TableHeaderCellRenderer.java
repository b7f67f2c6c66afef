package jtable.basic;

/**
 * Header renderer of a single header cell.
 */
public class TableHeaderCellRenderer extends TableHeaderRenderer {
	private static final long serialVersionUID = 1L;
}
