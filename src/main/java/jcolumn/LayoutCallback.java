package jcolumn;

/**
 * Is told when a layout has been applied to a table.
 */
public interface LayoutCallback {

	void layoutApplied(Layout layout);
}
