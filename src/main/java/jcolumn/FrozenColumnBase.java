package jcolumn;

/**
 * A layout kind for the frozen part of a table, next to its scrolling part.
 */
abstract class FrozenColumnBase extends BaseColumnStyle {

	FrozenColumnBase(String name, int[] columnIds) {
		super(name, columnIds, null);
	}
}
