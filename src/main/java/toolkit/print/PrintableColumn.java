package toolkit.print;

/**
 * A table column that a printout lays out at a fixed width.
 */
public interface PrintableColumn {
    /** The width of the column, in pixels. */
    int getFixedWidth();
}
