package jtable.basic;

/**
 * Renderer of the column headers of a page.
 */
public class HeaderRenderer extends TableHeaderRenderer {
	private static final long serialVersionUID = 1L;
}
