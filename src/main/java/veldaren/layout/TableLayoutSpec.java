package veldaren.layout;

/**
 * The row and column rules of a {@link TableLayout}, with the forms that its users write.
 */
public class TableLayoutSpec extends TableSpec
{
    public TableLayoutSpec(int rows, int columns)
    {
        super(rows, columns);
    }

    /**
     * Sets the rule of a row; the row comes last.
     */
    public void addRule(int type, int size, int weight, int row)
    {
        setRow(row, type, size, weight);
    }

    public void setColumnWidth(int column, int type, int width, int weight)
    {
        setColumn(column, type, width, weight);
    }

    /**
     * Sets the rule of a row.
     */
    public void set(int row, int type, int size, int weight)
    {
        setRow(row, type, size, weight);
    }

    /**
     * Sets the rule of a row that takes no share of the room left.
     */
    public void set(int row, int type, int size)
    {
        setRow(row, type, size, 0);
    }

    /**
     * Sets the rule of a column.
     */
    public void define(int column, int type, int size)
    {
        setColumn(column, type, size);
    }
}
