/*
 * Column style that is on by default and adds fixed column 22 and optional column 352. Its
 * auto-fitting layout widens column id 99 to 300 pixels when that column is present.
 */
package jcolumn;

final class WideLayoutColumn extends BaseColumnStyle {
    WideLayoutColumn(String name, int[] frozenKeys, int[] moveableKeys) {
        super(name, frozenKeys, moveableKeys);
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public void addColumns(Columns columns) {
        columns.addFixed(22);
        columns.addOptional(352);
    }

    @Override
    public Layout buildLayout() {
        Layout l = super.buildLayout();
        l.setAutoFit(true);

        Column p;

        p = l.getColumn(99);
        if (p != null) p.setWidth(300);
        return l;

    }
}
