package scanner.filter.ui;

import java.awt.Component;

/**
 * The editing UI of one filter or field.
 */
public interface IFilterUI {
    /**
     * The kind of view a filter UI is built for: the full editor, or a narrow one for tight
     * layouts.
     */
    enum FilterView {
        STANDARD,
        COMPACT
    }

    Component getComponent();
}
