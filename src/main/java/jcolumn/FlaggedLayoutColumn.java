/*
 * Column style that is on by default and switches its base layout to auto-fit; keys and all other
 * behaviour come from BaseColumnStyle.
 */
package jcolumn;

final class FlaggedLayoutColumn extends BaseColumnStyle {
    FlaggedLayoutColumn(String name, int[] frozenKeys, int[] moveableKeys) {
        super(name, frozenKeys, moveableKeys);
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public Layout buildLayout() {
        Layout l = super.buildLayout();
        l.setAutoFit(true);
        return l;
    }
}
