package feature.ui.popup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;

/**
 * A tip for the user in a balloon next to a component of a window.
 */
public final class TipPopup {
    private static final int SHOW_MS = 10000;

    private TipPopup() {
    }

    /**
     * @param owner a component of the window the tip shows over
     * @param anchor the component the tip points at
     * @param side the side of the anchor the tip shows on
     * @param dx how far right of the anchor the tip shows
     * @param dy how far below the anchor the tip shows
     * @param scale how much larger than the tooltip font the text is
     * @param columns the most characters of a line of the text
     */
    public static void show(Component owner, Component anchor, ActionTag text, int side, int dx, int dy, float scale,
                            int columns) {
        RootPaneContainer root = (RootPaneContainer) SwingUtilities.getAncestorOfClass(RootPaneContainer.class, owner);
        if (root == null || anchor == null) {
            return;
        }
        Point p = SwingUtilities.convertPoint(anchor.getParent(), anchor.getLocation(), root.getLayeredPane());
        p.translate(dx, anchor.getHeight() + dy);
        String html = "<html>" + ErrorLog.wrap(text.getText(), "<br>", columns) + "</html>";
        new BalloonPopup(root, anchor, BalloonPopup.formatText(html, scale), p, false, side, 0, true, true).show(0, SHOW_MS);
    }
}
