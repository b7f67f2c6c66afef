/*
 * Placement rules for the positions sidecar: which side of the anchor it opens on, where its
 * corner goes and how large it is. setAnchor can replace the anchor at any time, and it also
 * reloads the optional vertical offset stored in the anchor's client properties.
 */
package feature.probabilitylab.positions;

import feature.spreadbuilder.ui.SpreadBuilderSidecarLayout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import veldaren.sidecar.SidecarDisplayMode;
import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;

import trader.workspace.predefined.ScreenArea;
import trader.workspace.predefined.ScreenLayout;

final class SidecarPlacement extends SpreadBuilderSidecarLayout {
    private JComponent anchor;
    private Integer verticalOffset;

    @Override
    public Point adjustPoint(SidecarWindow window, Point point) {
        return point;
    }

    @Override
    public int computeOffset(SidecarWindow window) {
        // With guardState at 0, returns the anchor's vOffset client property when set and 70
        // otherwise.
        Integer voff = verticalOffset;
        if (PositionsView.guardState == 0) {
            if (voff == null) return 70;
            voff = verticalOffset;
        }
        return voff.intValue();
    }

    SidecarPlacement(Window owner, JComponent anchor) {
        super(SidecarDisplayMode.getDefaultMode(owner), owner);
        setAnchor(anchor);
    }

    protected void setAnchor(JComponent c) {
        anchor = c;
        // Requires a non-null anchor, and the property, if present, must hold an Integer.
        verticalOffset = (Integer) anchor.getClientProperty(PositionsSidecar.VERTICAL_OFFSET_KEY);
    }

    @Override
    public Dimension getMinimumSize(SidecarWindow sidecar) {
        Dimension d = sidecar.getContentPane().getPreferredSize();
        int arrowWidth = getArrowWidth();
        // Adds the title bar, three 3-pixel gaps and the border height to the height, and 13 plus
        // the arrow width to the width. Example: a 300x200 preferred size, 20-pixel title bar,
        // 4-pixel border and 10-pixel arrow give 323x233.
        d.height += sidecar.getTitleBarHeight() + 3 + 3 + 3 + getBorderHeight();
        d.width += 13;
        d.width += arrowWidth;
        return d;
    }

    @Override
    protected SidecarSideLocation pickSideLocation(SidecarWindow sidecar) {
        // Opens on the left when the window fits between the anchor's left edge and the left edge
        // of the anchor's screen, otherwise on the right. Example: an anchor at x=500 and a window
        // 400 wide on a screen starting at 0 gives 100 >= 0, so LEFT.
        Point p = new Point(0, 0);
        SwingUtilities.convertPointToScreen(p, anchor);
        ScreenArea screenBounds = ScreenLayout.getInstance().getScreenAt(p);
        if (p.x - sidecar.getWidth() >= screenBounds.getBounds().x) return SidecarSideLocation.LEFT;
        return SidecarSideLocation.RIGHT;
    }

    @Override
    public Point computeAnchorPoint(SidecarWindow sidecar, SidecarSideLocation side) {
        int state = PositionsView.guardState;
        Point p = new Point();
        SwingUtilities.convertPointToScreen(p, anchor);
        SidecarSideLocation current = side;
        SidecarSideLocation expected = SidecarSideLocation.LEFT;
        // With guardState at 0, LEFT puts the window's right edge 10 pixels left of the anchor, 20
        // pixels higher. RIGHT puts its left edge 10 pixels inside the anchor's right edge, also
        // 20 pixels higher. Any other side keeps the anchor's screen origin. Example: with the
        // anchor at (500,300), anchor width 80 and window width 400, LEFT gives (90,280) and RIGHT
        // gives (570,280).
        if (state == 0) {
            if (current == expected) {
                p.x -= sidecar.getWidth() + 10;
                p.y -= 20;
                return p;
            }
            current = side;
            expected = SidecarSideLocation.RIGHT;
        }
        if (current == expected) {
            p.x += anchor.getWidth() - 10;
            if (state != 0) {
                p.y += 20;
            }
        } else {
            p.y += 20;
        }
        p.y -= 20;
        return p;
    }
}
