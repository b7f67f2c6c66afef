package feature.ui;

import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * Stacks the children of a panel from top to bottom, in the order they were added.
 */
public class StackLayout extends BoxLayout {
    private static final long serialVersionUID = 1L;

    public StackLayout(Container target) {
        super(target, BoxLayout.Y_AXIS);
    }
}
