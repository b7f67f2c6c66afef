package jtable.row;

/**
 * A row shown without tree lines or expand marker.
 */
public interface PlainRow {
}
