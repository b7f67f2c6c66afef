package veldaren.layout;

/**
 * The row and column rules of a {@link FormLayout}.
 */
public class FormSpecs extends TableLayoutSpec
{
    public FormSpecs(int rows, int columns)
    {
        super(rows, columns);
    }

    /**
     * Sets the rule of the row that a spanning cell, such as a form's content under its title,
     * takes.
     */
    public void setSpan(int row, int type, int size, int weight)
    {
        setRow(row, type, size, weight);
    }
}
