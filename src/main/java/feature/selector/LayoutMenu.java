package feature.selector;

import javax.swing.Action;
import javax.swing.JMenu;

import trader.common.tag.ActionTag;

/**
 * The layout menu of the feature selector: it resets the layouts of the pages to their default.
 */
class LayoutMenu extends JMenu {
    private static final long serialVersionUID = 1L;
    private static final ActionTag RESET_LAYOUT = new ActionTag("RESET_LAYOUT");

    LayoutMenu(String title) {
        super(title);
        Action reset = new ResetLayoutAction(this);
        reset.putValue(Action.NAME, RESET_LAYOUT.getText());
        add(reset);
    }
}
