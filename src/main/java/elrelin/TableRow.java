package elrelin;

/**
 * A row of a table of contract definitions, read by column.
 */
public interface TableRow
{
	/** The value of the column: the raw value, or the text shown when formatted. */
	Object getValue(ColumnIdEnum column, boolean formatted);
}
