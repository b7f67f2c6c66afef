/*
 * Upper-case column style frozen on the left, with a pinned layout and fixed widths for five
 * column ids.
 */
package jcolumn;

import veldaren.frozentable.FrozenTableLocation;

final class LeftFrozenColumns extends UpperCaseColumn {
    LeftFrozenColumns(String name, int[] frozenKeys, int[] moveableKeys) {
        super(name, frozenKeys, moveableKeys, null);
    }

    @Override
    public Layout buildLayout() {
        Layout l = super.buildLayout();
        l.setPinned(true);
        return l;
    }

    @Override
    public FrozenTableLocation getFrozenLocation() {
        return FrozenTableLocation.LEFT;
    }

    @Override
    protected void configureLayout(Layout l) {
        // Each id is looked up on its own, and an id absent from the layout returns null and is
        // skipped. A layout may therefore hold any subset of these five columns.
        Column p = null;

        p = l.getColumn(15);
        if (p != null) p.setWidth(55);

        p = l.getColumn(99);
        if (p != null) p.setWidth(116);

        p = l.getColumn(14);
        if (p != null) p.setWidth(60);

        p = l.getColumn(43);
        if (p != null) p.setWidth(60);

        p = l.getColumn(7);
        if (p != null) p.setWidth(67);


    }
}
