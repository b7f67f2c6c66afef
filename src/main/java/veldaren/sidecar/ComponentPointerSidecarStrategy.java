/*
 * Lines a sidecar's pointer up with the vertical middle of an anchor component, but only for the
 * one side chosen at construction. For any other side it falls back to the inherited layout. Both
 * getMargin and computeDefaultPoint first compare the sidecar's current side with that side. They
 * then measure the anchor's origin relative to findAnchorParent.
 */
package veldaren.sidecar;

import feature.desktop.DesktopToolWindow;
import feature.spreadbuilder.ui.SpreadBuilderSidecarLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class ComponentPointerSidecarStrategy extends SpreadBuilderSidecarLayout {

    private final SidecarSideLocation side;
    private final Component anchor;
    
	/**
	 * Create a new sidecar strategy that points to the given component
	 * 
	 * @param owner
	 */
	public ComponentPointerSidecarStrategy(Window owner, Component anchor, SidecarSideLocation side) {
		super(owner);
		this.side = side;
		this.anchor = anchor;

		// Only LEFT and RIGHT are accepted; any other value, null included, fails the inner test
		// and throws.
		if (side != SidecarSideLocation.RIGHT) {
			if (!(side == SidecarSideLocation.LEFT)) {
				throw new IllegalArgumentException(side + " location is not supported in ComponentPointerSidecarStrategy yet");
			}
		}
	}

	
	@Override
	public int getMargin(SidecarWindow sidecar) {
    	SidecarLayout layout = getSidecar();
        if (!(layout.getSide(sidecar) == side)) {
            return super.getMargin(sidecar);
        }
        // Centres the pointer on the anchor: anchor y in the parent, plus half the anchor height,
        // minus half the pointer height. For example, anchor y 120, height 30 and pointer 16 give
        // 120 + 15 - 8 = 127.
        return SwingUtilities.convertPoint(anchor, 0, 0, findAnchorParent()).y 
        		+ (anchor.getHeight() / 2) 
        		- (getPointerHeight() / 2) ;
	}

	
	@Override
	public Point computeDefaultPoint(SidecarWindow sidecarWindow) {
    	SidecarLayout layout = getSidecar();
        if (!(layout.getSide(sidecarWindow) == side)) {
            return super.computeDefaultPoint(sidecarWindow);
        }
		Rectangle location = getWindowBounds();
        SidecarSideLocation sidecarSide = getSidecar().getSide(sidecarWindow);
        Dimension dimension = getSidecar().getMinimumSize(sidecarWindow);
        Point p = SwingUtilities.convertPoint(anchor, 0, 0, findAnchorParent());
        
        // Moves the window bounds up by the anchor's offset in its parent; bounds y 200 with
        // anchor y 50 gives 150.
        location.y = location.y - p.y;
        switch (sidecarSide) {
	        case TOP: {
				return new Point(location.x, location.y - dimension.height);
			}
	        case LEFT: {
				// The sidecar's minimum width is taken off the left edge, so the sidecar ends
				// where the bounds begin.
				return new Point(location.x - dimension.width, location.y);
			}
	        default: {
	        	return new Point(location.width, location.y);
	        }
	        case BOTTOM: {
	        	return new Point(location.x, location.height);
	        }
        }
	}
	
	
	/**
	 * Prefers the owner's content panel when the owner is a DesktopToolWindow that has one;
	 * otherwise it measures from the owner window itself.
	 */
	private Component findAnchorParent() {
		if (getOwnerWindow() instanceof DesktopToolWindow
				&& ((DesktopToolWindow) getOwnerWindow()).getContentPanel() != null) {
			return ((DesktopToolWindow) getOwnerWindow()).getContentPanel();
		}
		return getOwnerWindow();
	}
}
