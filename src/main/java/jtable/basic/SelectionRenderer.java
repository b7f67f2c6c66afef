package jtable.basic;

import java.awt.Rectangle;

/**
 * Paints the selection of a table.
 */
public interface SelectionRenderer {
}
