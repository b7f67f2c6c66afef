package feature.ui;

import java.awt.Container;

/**
 * Stacks the sections of a page from top to bottom.
 */
public class VerticalPageLayout extends StackLayout {
    private static final long serialVersionUID = 1L;

    public VerticalPageLayout(Container target) {
        super(target);
    }
}
