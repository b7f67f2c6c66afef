package jtable.basic;

/**
 * An item of a chooser of columns or other shown items.
 */
public interface ChooserItem {

	String getHeaderText();

	/** Required items cannot be hidden. */
	boolean isRequired();

	boolean shown();
}
