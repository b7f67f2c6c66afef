package jcolumn;

/**
 * Columns that the column sets add by name rather than by a registered id.
 */
final class ColumnDefs {
	static final Column BOND_TYPE_COLUMN = named(9101, "Bond Type");
	static final Column BOND_TYPE_DETAIL_COLUMN = named(9102, "Bond Type Detail");
	static final Column BOND_TYPE_EXTENDED_COLUMN = named(9103, "Bond Type Extended");
	static final Column EXTENDED_SET_COLUMN = named(9104, "Extended");
	static final Column EXTENDED_SET_OPTIONAL_COLUMN = named(9105, "Extended Optional");

	/** Ids of the fields that the field exclusion hides. */
	static final Integer[] EXCLUDED_IDS = { Integer.valueOf(BOND_TYPE_EXTENDED_COLUMN.getId()),
			Integer.valueOf(EXTENDED_SET_OPTIONAL_COLUMN.getId()) };

	private ColumnDefs() {
	}

	/** A column with the id and header text. */
	static Column named(int id, String header) {
		Column column = new Column(id);
		column.setHeaderText(header);
		return column;
	}
}
