/*
 * Column style whose only addition is optional column id 393; everything else comes from
 * BaseColumnStyle.
 */
package jcolumn;

final class OptionalColumnSpec extends BaseColumnStyle {
    OptionalColumnSpec(String name, int[] frozenKeys, int[] moveableKeys) {
        super(name, frozenKeys, moveableKeys);
    }

    @Override
    public void addColumns(Columns columns) {
        columns.addOptional(393);
    }
}
