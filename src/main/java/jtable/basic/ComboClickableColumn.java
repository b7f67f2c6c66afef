package jtable.basic;

/**
 * A column whose cells of combo rows react to clicks.
 */
public interface ComboClickableColumn {

	/** Whether a click on the row does something. */
	boolean isClickable(Object row);
}
