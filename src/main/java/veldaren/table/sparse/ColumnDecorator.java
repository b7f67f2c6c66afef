package veldaren.table.sparse;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import jclient.TableContext;

import jcolumn.Column;

import jtable.basic.TableCell;

/**
 * Changes how the cells of a column of a sparse table are sized, rendered and edited.
 */
public interface ColumnDecorator
{
    ColumnSizeInfo getSizeInfo(TableContext table, Column column, Dimension defaultSize);

    String getToolTipText(Column column, TableCell cell, String text, MouseEvent event);

    Insets getInsets(TableContext table, Column column);

    Component decorateRenderer(int row, int viewColumn, TableContext table, Column column, Component renderer);

    Component decorateEditor(int row, int viewColumn, TableContext table, Column column, Component editor);
}
