/*
 * Places a spread builder sidecar using the edge-based window and screen rectangles it inherits.
 * Side selection here only returns TOP or RIGHT. The default point and the offset are read back
 * through the helper from getSidecar, so they follow whatever side that helper reports for the
 * target.
 */
package feature.spreadbuilder.ui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;

/**
 * Sidecar placed either to the right of the window or in its bottom-right
 * corner.
 */
final class CompactSidecar extends SpreadBuilderSidecarLayout
{
    CompactSidecar(Window window)
    {
        super(window);
    }


    /**
     * The rectangles compared here hold edges, so width and height are right and bottom
     * coordinates. When the window's bottom, less the 60-pixel margin, lies above the screen's
     * inner bottom, TOP wins once the right edge exceeds the content width plus 10. For example,
     * with a right edge of 800 and content 300 wide: 800 - 300 - 10 = 490 > 0.
     */
    @Override
    protected SidecarSideLocation pickSideLocation(final SidecarWindow target)
    {
        final Rectangle bounds = getWindowBounds();
        final Rectangle innerBounds = getInnerBounds();
        final Dimension minSize = getContentSize(target);
        final int size = getMargin(target);
        final int deltaY = getGap();

        // The sidecar can show up on the right or on the top, top being preferred
        if (bounds.height - size < innerBounds.height){
            if (bounds.width - minSize.width - 10 > 0) {
                return SidecarSideLocation.TOP;
            }

            // Snapping to the right
            return (bounds.width + minSize.width + deltaY < innerBounds.width
                ? SidecarSideLocation.RIGHT
                : SidecarSideLocation.TOP);

        } else {
            // Snapping to the right
            return (bounds.width + minSize.width + deltaY < innerBounds.width
                ? SidecarSideLocation.RIGHT
                : SidecarSideLocation.TOP);
        }
    }


    @Override
    public Point computeDefaultPoint(SidecarWindow target)
    {
        final Rectangle windowBounds = getWindowBounds();
        final int size = getMargin(target);
        final SidecarSideLocation side = getSidecar().getSideLocation(target);
        final Dimension sizeOfSidecar = getSidecar().getMinimumSize(target);

        switch (side) {
            case RIGHT:
                // On the right, the sidecar starts at the window's right edge, 10 pixels above the
                // window's top.
                return new Point(windowBounds.width, windowBounds.y - 10);

            default:
                // On other sides, the sidecar's right edge sits 10 pixels inside the window's
                // right edge. For example, a window bottom of 700, a sidecar height of 200 and a
                // margin of 60 give y = 700 - 200 - 60 + 8 = 448.
                return new Point(
                    windowBounds.width - sizeOfSidecar.width - 10,
                    windowBounds.height - sizeOfSidecar.height - size + 8);
        }
    }


    /**
     * Offset along the sidecar edge that faces the window.
     */
    @Override
    public int computeOffset(SidecarWindow target)
    {
        int max;
        final int size = getMargin(target);

        final Point point = adjustPoint(target, getSidecar().computeDefaultPoint(target));
        final Rectangle wintabBounds = getSidecar().getFirstBounds();
        final Dimension sizeOfSidecar = getSidecar().getMinimumSize(target);
        final SidecarSideLocation side = getSidecar().getSideLocation(target);

        switch (side) {
            case RIGHT:
            case LEFT:
                // Tracks the window's top relative to the clamped sidecar point, held between the
                // margin and the sidecar height less the margin.
                max = Math.max(size, Math.min(
                    wintabBounds.y - point.y + size, sizeOfSidecar.height - size));
                break;

            case TOP:
                // A width of 300 and a margin of 60 give 180 here and 240 for BOTTOM. Neither
                // result drops below the margin.
                max = Math.max(size, sizeOfSidecar.width - (size*2));
                break;

            case BOTTOM:
                max = Math.max(size, sizeOfSidecar.width - size);
                break;

            default:
                max = size;
                break;
        }

        return max;
    }
}
