/*
 * Column style that adds the three extra column keys in fixed order: first, second, then third.
 */
package jcolumn;

final class ThreeTradeColumns extends BaseColumnStyle {
    ThreeTradeColumns(String name, int[] frozenKeys, int[] moveableKeys) {
        super(name, frozenKeys, moveableKeys);
    }

    @Override
    public void addColumns(Columns columns) {
        columns.add(ColumnKeys.FIRST_EXTRA);
        columns.add(ColumnKeys.SECOND_EXTRA);
        columns.add(ColumnKeys.THIRD_EXTRA);
    }
}
