package jcolumn.bond.muni;

import elrelin.ColumnIdEnum;

import jcolumn.Column;

import trader.order.confirm.muni.BaseBondsPanel$ColIdType;

/**
 * A column of the comparable bonds panel, which lists the bonds like the one it was opened for.
 */
public final class ComparableBondsColumn extends Column {
	/** The contract columns that the comparable bonds panel can show. */
	public static final ColumnIdEnum[] COLUMNS = ColumnIdEnum.values();

	/** Ids of the panel's columns start here, clear of the ids of the other tables. */
	private static final int FIRST_ID = 9120;

	private ComparableBondsColumn(BaseBondsPanel$ColIdType type) {
		super(FIRST_ID + type.ordinal());
		setHeaderText(type.name().charAt(0) + type.name().substring(1).toLowerCase());
	}

	/** A column of the kind. */
	public static ComparableBondsColumn create(BaseBondsPanel$ColIdType type) {
		return new ComparableBondsColumn(type);
	}
}
