package feature.spreadbuilder.ui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import veldaren.sidecar.CachedSidecarLayout;
import veldaren.sidecar.SidecarLayout;
import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;

/**
 * Sidecar that, above or below the window, is aligned to the left edge of
 * the screen when the window lies in the left half, and to the right edge
 * otherwise.
 */
public class WideSidecar extends SpreadBuilderSidecarLayout
{
    /**
     * A second helper wrapping this instance. createWideSidecar returns it, and computeAnchorPoint
     * sizes through it.
     */
    private final CachedSidecarLayout cachedLayout = new CachedSidecarLayout(this);


    public WideSidecar(Window window)
    {
        super(window);
    }


    public static SidecarLayout createWideSidecar(Window window)
    {
        return new WideSidecar(window).cachedLayout;
    }


    @Override
    public Point computeAnchorPoint(SidecarWindow target, SidecarSideLocation location)
    {
        final Rectangle bounds = getWindowBounds();
        final Dimension sidecarSize = this.cachedLayout.computeSize(target, location);
        final Rectangle innerBounds = getInnerBounds();

        switch (location) {
            case TOP:
                // With inner right 1910 the half is 955. A window from 100 to 900 puts the sidecar
                // at x 0, and one from 800 to 1200 puts it at 1910 minus its width.
                return new Point(
                    ((bounds.x <= innerBounds.width / 2) &&
                    (bounds.width <= innerBounds.width / 2) ? 0 : innerBounds.width-sidecarSize.width),
                    bounds.y - sidecarSize.height);

            case BOTTOM:
                return new Point(
                    ((bounds.x <= innerBounds.width / 2) &&
                    (bounds.width <= innerBounds.width / 2) ? 0 : innerBounds.width-sidecarSize.width),
                    bounds.height);

            case LEFT:
                return new Point(
                    bounds.x - sidecarSize.width,
                    bounds.y);

            case RIGHT:
            default:
                return new Point(bounds.width, bounds.y);
        }
    }
}
