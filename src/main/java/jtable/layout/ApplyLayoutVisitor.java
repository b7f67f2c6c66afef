package jtable.layout;

import jcolumn.Layout;

/**
 * Visitor applying a {@link Layout} as the column layout of the dialog.
 */
class ApplyLayoutVisitor implements LayoutVisitor {

    final ApplyColumnLayoutAction owner;

    ApplyLayoutVisitor(ApplyColumnLayoutAction owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Layout layout) {
        // The enabled flag is always false here. DualLayoutVisitor instead forwards its own flag.
        ColumnLayoutDialog.applyColumnLayout(owner.owner, layout, false);
    }

}
