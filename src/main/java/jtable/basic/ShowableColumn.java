package jtable.basic;

/**
 * A column that can be shown or hidden and copied with its state.
 */
public interface ShowableColumn extends IColumn<Object, Object> {

	Object clone() throws CloneNotSupportedException;
}
