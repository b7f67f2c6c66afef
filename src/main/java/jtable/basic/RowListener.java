package jtable.basic;

/**
 * Listens to the rows of a table model.
 */
public interface RowListener<T> extends RowObserver<T> {
}
