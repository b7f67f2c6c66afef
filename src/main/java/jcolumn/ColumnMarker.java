/*
 * Public marker interface that declares no methods, so implementing it adds no behaviour.
 */
package jcolumn;

public interface ColumnMarker {
}
