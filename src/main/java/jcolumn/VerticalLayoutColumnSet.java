/*
 * Column style whose layout is the base layout switched to vertical orientation before it is
 * returned.
 */
package jcolumn;

import veldaren.table.sparse.LayoutOrientation;

final class VerticalLayoutColumnSet extends BaseColumnStyle {
    @Override
    public Layout createLayout() {
        Layout layout = super.createLayout();
        layout.setOrientation(LayoutOrientation.VERTICAL);
        return layout;
    }

    VerticalLayoutColumnSet(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
