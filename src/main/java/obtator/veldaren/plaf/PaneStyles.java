package obtator.veldaren.plaf;

import javax.swing.JTextPane;

/**
 * Styles text panes of dialogs like the labels around them.
 */
public final class PaneStyles {
    private PaneStyles() {
    }

    public static void apply(JTextPane pane) {
        HtmlStyler.restyle(pane);
    }
}
