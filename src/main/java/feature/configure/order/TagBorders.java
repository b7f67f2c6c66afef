package feature.configure.order;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * The border of the check boxes of the order defaults: a little room above and below each.
 */
final class TagBorders {
    static final Border DEFAULT = new EmptyBorder(2, 0, 2, 0);

    private TagBorders() {
    }
}
