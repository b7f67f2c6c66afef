package jtable.basic;

/**
 * A column as a column chooser lists it.
 */
public interface ColumnItem extends ChooserItem {
}
