package jcolumn;

/**
 * Marker interface.
 */
public interface ColumnMarker2 {
}
