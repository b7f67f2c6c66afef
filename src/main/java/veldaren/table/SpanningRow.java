package veldaren.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JTable;

import jtable.basic.ClientTableModel;

/**
 * A row type whose cells span several columns. The table UI asks it where the span starts and
 * ends, and lets it prepare and adjust the renderer of the spanned cells.
 */
public interface SpanningRow
{
    /**
     * Returns the first column of the span.
     */
    int getSpanStart(ClientTableModel model);

    /**
     * Returns the last column of the span; a value before the start means the last column of the
     * table. The x of the point holds the preferred width of the renderer.
     */
    int getSpanEnd(JTable table, Point rendererSize, int row);

    /**
     * Prepares the table's own renderer component for a spanned cell.
     */
    void prepare(Component renderer, Container parent, Font font);

    /**
     * Returns false when nothing at all is painted for the column of the span.
     */
    boolean shouldPaint(Component renderer, int column);

    boolean customizesRenderer();

    void customize(Component renderer, int column);

    /**
     * Returns true when the row grows to the preferred height of its customized renderer.
     */
    boolean isAutoRowHeight();

    /**
     * Returns true when cells outside the span are painted with the bounds of the span too.
     */
    boolean extendsOutsideSpan();

    /**
     * Returns true when the text and icon of the cells outside the span are hidden.
     */
    boolean hidesOutsideSpan();
}
