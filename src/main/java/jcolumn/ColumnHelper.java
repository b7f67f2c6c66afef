/*
 * Package-private class that declares no fields or methods of its own.
 */
package jcolumn;

class ColumnHelper {
}
