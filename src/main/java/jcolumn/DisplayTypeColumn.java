package jcolumn;

/**
 * A column that shows its values in a display type of type T, which can be set.
 */
public interface DisplayTypeColumn<T> {

	void setDisplayType(T displayType);
}
