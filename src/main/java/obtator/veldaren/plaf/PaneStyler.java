package obtator.veldaren.plaf;

import javax.swing.JTextPane;

/**
 * Styles text panes of panels like the labels around them.
 */
public final class PaneStyler {
    private PaneStyler() {
    }

    public static void style(JTextPane pane) {
        HtmlStyler.restyle(pane);
    }
}
