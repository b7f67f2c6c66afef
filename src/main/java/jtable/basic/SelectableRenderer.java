package jtable.basic;

/**
 * A renderer that paints itself differently while its cell is selected.
 */
public interface SelectableRenderer {

	boolean selected();
}
