/*
 * Column style that adds column id 3590 to the secondary list and otherwise keeps the behaviour of
 * BaseColumnStyle.
 */
package jcolumn;

final class PresetColumnSet extends BaseColumnStyle {
    @Override
    public void fillSecondary(Columns columns) {
        columns.addColumnId(3590);
    }

    PresetColumnSet(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
