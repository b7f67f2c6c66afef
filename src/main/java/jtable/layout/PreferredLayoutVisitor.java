package jtable.layout;

import jcolumn.Layout;

/**
 * Visitor applying a {@link Layout} as the row layout of the dialog.
 */
class PreferredLayoutVisitor implements LayoutVisitor {

    final ApplyRowLayoutAction owner;

    PreferredLayoutVisitor(ApplyRowLayoutAction owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Layout layout) {
        // This mirrors ApplyLayoutVisitor but applies the row layout, with the flag always false.
        ColumnLayoutDialog.applyRowLayout(owner.owner, layout, false);
    }

}
