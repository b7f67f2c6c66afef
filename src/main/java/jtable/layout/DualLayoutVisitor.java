package jtable.layout;

import jcolumn.Layout;

/**
 * Visitor applying a {@link Layout} as both the column and the row layout of the
 * dialog.
 */
class DualLayoutVisitor implements LayoutVisitor {

    final ColumnLayoutDialog owner;
    final boolean enabled;

    DualLayoutVisitor(ColumnLayoutDialog owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void apply(Layout layout) {
        // The column layout is applied before the row layout, and both receive the same enabled
        // flag.
        ColumnLayoutDialog.applyColumnLayout(owner, layout, enabled);
        ColumnLayoutDialog.applyRowLayout(owner, layout, enabled);
    }
}
