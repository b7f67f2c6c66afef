/*
 * A BaseColumnStyle variant whose configure step only adds column id 393 to the given columns.
 */
package jcolumn;

final class ShortColumnStyle extends BaseColumnStyle {

	ShortColumnStyle(String name, int[] defaultWidths, int[] orderByComparator) {
		super(name, defaultWidths, orderByComparator);
	}

	@Override
	public void configure(Columns columns){
		columns.addColumnId(393);
	}
}
