package jtable.layout;

import jcolumn.Layout;

/**
 * A layout whose changes concern only the columns, so tables refresh their columns and keep their
 * rows.
 */
public class ColumnLayout extends Layout {

    public ColumnLayout(String name) {
        super(name);
    }
}
