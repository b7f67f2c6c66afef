package feature.selector;

import jcolumn.Layout;

import jtable.layout.LayoutVisitor;

/**
 * Removes the columns of switched off features from a layout while it is loaded.
 */
class ColumnFilterLayout implements LayoutVisitor {

    final SelectorManager manager;

    ColumnFilterLayout(SelectorManager manager) {
        this.manager = manager;
    }

    @Override
    public void apply(Layout layout) {
        manager.removeHiddenColumns(layout.getShownColumns());
    }
}
