package obtator.veldaren;

import java.awt.GridLayout;

/**
 * Lays out a form's components in rows of the given number of columns, such as label and field
 * pairs.
 */
public class FormGridLayout extends GridLayout {
    private static final int GAP = 5;

    public FormGridLayout(int columns) {
        super(0, columns, GAP, GAP);
    }
}
