package jtable.basic;

/**
 * A table whose rows are of type R.
 */
public interface RowTable<R> {
}
