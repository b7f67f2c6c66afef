package jtable.row;

import jcolumn.Layout;

/**
 * A row whose title depends on the layout that shows it.
 */
public interface TitledRow {

    String getLayoutTitle(Layout layout);
}
