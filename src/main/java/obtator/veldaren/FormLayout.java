package obtator.veldaren;

import java.awt.GridLayout;

/**
 * Lays out a form in a grid of the given number of columns, such as a label and its field on
 * each row, with the given gaps between the cells.
 */
public class FormLayout extends GridLayout
{
    private static final long serialVersionUID = 1L;

    public FormLayout(int columns, int hgap, int vgap)
    {
        super(1, columns, hgap, vgap);
    }

    /**
     * Readies the layout for a form of any length: it takes as many rows as the form's fields
     * need.
     */
    public void init()
    {
        setRows(0);
    }
}
