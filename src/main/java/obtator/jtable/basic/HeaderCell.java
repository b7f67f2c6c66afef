package obtator.jtable.basic;

/**
 * A cell that may be a header of the cells below it.
 */
public interface HeaderCell {
    boolean isHeader();
}
