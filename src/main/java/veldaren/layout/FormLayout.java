package veldaren.layout;

/**
 * A {@link TableLayout} for forms, with {@link FormSpecs} rules.
 */
public class FormLayout extends TableLayout
{
    public FormLayout(int hgap, int vgap, int rows, int columns)
    {
        super(hgap, vgap, new FormSpecs(rows, columns));
    }

    public FormSpecs getSpecs()
    {
        return (FormSpecs) getSpec();
    }
}
