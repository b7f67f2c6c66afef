package obtator.veldaren;

import java.awt.FlowLayout;

/**
 * Lays out labels and their fields left to right in one row.
 */
public class LabeledRowLayout extends FlowLayout {
    private static final int GAP = 5;

    public LabeledRowLayout() {
        super(FlowLayout.LEFT, GAP, 0);
    }
}
