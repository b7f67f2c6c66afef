package veldaren.layout;

/**
 * A cell of a {@link FormLayout}.
 */
public class FormConstraints extends TableConstraints
{
    public FormConstraints(int row, int rowSpan, int column, int columnSpan)
    {
        super(row, rowSpan, column, columnSpan);
    }
}
