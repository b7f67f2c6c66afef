package feature.spreadscanner;

import jcolumn.Column;

/**
 * A table header that tells which grid column stands at a view index.
 */
public interface GridColumnHeader {
    /** The column at the view index, or null. */
    Column getColumn(int index);
}
