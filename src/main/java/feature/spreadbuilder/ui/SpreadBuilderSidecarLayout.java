package feature.spreadbuilder.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.UIManager;

import veldaren.sidecar.CachedSidecarLayout;
import veldaren.sidecar.SidecarBase;
import veldaren.sidecar.SidecarConstraints;
import veldaren.sidecar.SidecarDisplayMode;
import veldaren.sidecar.SidecarLayout;
import veldaren.sidecar.SidecarPlacement;
import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowFadeAnimation.WindowFadeAnimationSpeed;

import trader.workspace.predefined.ScreenRegistry;

/**
 * Sidecar layout that places the sidecar next to the window on a side that
 * has room for it, keeping it inside the screen.
 */
public class SpreadBuilderSidecarLayout extends SidecarBase implements SidecarLayout, SidecarPlacement
{
    // Even when the screen is tiny, we never want to shrink the sidecar to
    // less than these dimensions
    private static final int MAX_HEIGHT = 200;
    /**
     * Both values act as floors when computeSize shrinks the sidecar. Content 500 high with 120
     * available gives max(120, min(500, 200)) = 200, so the result can still exceed the space.
     */
    private static final int MAX_WIDTH = 350;

    // Layout helper wrapping this sidecar
    private final CachedSidecarLayout helper = new CachedSidecarLayout(this);

    // Preferred order of the side locations
    private final SidecarSideLocation[] sideLocations
        = new SidecarSideLocation[]
    { SidecarSideLocation.RIGHT, SidecarSideLocation.LEFT, SidecarSideLocation.BOTTOM, SidecarSideLocation.TOP };


    /**
     * Returns the shared array itself. pickSideLocation walks it in this order, so changing an
     * element changes the preference.
     */
    @Override
    public SidecarSideLocation[] getSideLocations()
    {
        return sideLocations;
    }

    public SpreadBuilderSidecarLayout(Window window)
    {
        super(window);
    }


    public SpreadBuilderSidecarLayout(SidecarDisplayMode displayMode, Window window)
    {
        super(displayMode, window);
    }


    /**
     * Return a sidecar layout helper.
     */
    public static SidecarLayout createSidecar(Window window)
    {
        // Callers get the cached layout wrapping the new sidecar, not the sidecar itself.
        return new SpreadBuilderSidecarLayout(window).helper;
    }


    public SidecarLayout getSidecar()
    {
        return this.helper;
    }


    /**
     * Top-left corner of the sidecar when it is placed on the given side of
     * the window.
     */
    @Override
    public Point computeAnchorPoint(SidecarWindow target, SidecarSideLocation location)
    {
        // These bounds are edges: bounds.width is the window's right edge and bounds.height its
        // bottom edge.
        final Rectangle bounds = getWindowBounds();
        final Dimension sidecarSize = this.helper.computeSize(target, location);

        switch (location) {
            case TOP:
                return new Point(bounds.x, bounds.y - sidecarSize.height);

            case BOTTOM:
                return new Point(bounds.x, bounds.height);

            case LEFT:
                return new Point(
                    bounds.x - sidecarSize.width,
                    bounds.y);

            case RIGHT:
            default:
                return new Point(bounds.width, bounds.y);
        }
    }


    @Override
    public Point computeDefaultPoint(SidecarWindow target)
    {
        return computeAnchorPoint(target, this.helper.getSideLocation(target));
    }


    public int getMargin(SidecarWindow target)
    {
        // Same margin on every side. computeOffset never returns less than it.
        return 60;
    }


    /**
     * Offset along the sidecar edge that faces the window.
     */
    @Override
    public int computeOffset(SidecarWindow target)
    {
        int max;
        final int size = getMargin(target);

        // The offset is measured from the point after adjustPoint, so a sidecar pushed back on
        // screen keeps pointing at the window.
        final Point point = adjustPoint(target, this.helper.computeDefaultPoint(target));
        final Rectangle wintabBounds = this.helper.getFirstBounds();
        final Dimension sizeOfSidecar = this.helper.getMinimumSize(target);
        final SidecarSideLocation side = this.helper.getSideLocation(target);

        switch (side) {
            case LEFT:
            case RIGHT:
                // Margin 60, window top 100, sidecar top 50 and height 400 give min(max(60,
                // min(max(110, header), 340)), 400 - pointer - 9). That is 110 when the header is
                // shorter.
                max = Math.min(Math.max(
                    size, Math.min(
                        Math.max(wintabBounds.y - point.y + size, target.getHeaderHeight()),
                        sizeOfSidecar.height - size)),
                    (sizeOfSidecar.height - getPointerSize() - 9));
                break;

            case BOTTOM:
            case TOP:
                // Above or below, the offset is the distance from the sidecar's left edge to the
                // window's left edge plus the margin, kept between margin and width - margin.
                max = Math.max(size, Math.min(wintabBounds.x - point.x + size, sizeOfSidecar.width - size));
                break;

            default:
                max = size;
                break;
        }

        return max;
    }


    @Override
    public Point adjustPoint(SidecarWindow target, Point point)
    {
        // The point is only clamped for windows kept on screen. clampPoint changes the given point
        // in place.
        return (target.isKeptOnScreen()
            ? clampPoint(point, helper.getMinimumSize(target))
            : point);
    }


    /**
     * Moves the point so that the sidecar stays inside the inner screen bounds.
     */
    protected Point clampPoint(Point point, Dimension sidecarSize)
    {
        // Edge form: width and height are the right and bottom coordinates.
        final Rectangle bounds = getInnerBounds();

        if (point.x < bounds.x) {
            point.x = bounds.x;
        }

        if (point.x + sidecarSize.width > bounds.width) {
            // When the sidecar is wider than the area, the left edge wins. Inner x 10, right 1000
            // and width 1200 give max(10, -200) = 10.
            point.x = Math.max(bounds.x, bounds.width - sidecarSize.width);
        }

        if (point.y < bounds.y) {
            point.y = bounds.y;
        }

        if (point.y + sidecarSize.height > bounds.height) {
            point.y = Math.max(bounds.y, bounds.height - sidecarSize.height);
        }

        return point;
    }


    /**
     * Bounds of the screen that holds the top edge of the left half of the
     * window.
     */
    @Override
    public Rectangle getSecondBounds()
    {
        final Rectangle firstBounds = this.helper.getFirstBounds();
        Rectangle secondBounds = new Rectangle(firstBounds);
        // A one-pixel-high strip across the left half of the window's top edge. The screen holding
        // it supplies the inner bounds.
        secondBounds.width = firstBounds.width / 2;
        secondBounds.height = 1;

        secondBounds = ScreenRegistry.getInstance().getScreen(secondBounds).getBounds();
        return secondBounds;
    }


    /**
     * Picks the first side, in the preferred order, that has room for the
     * sidecar and is not opposite the side the parent sidecar uses. Falls back
     * to the right side, or to the left side when the parent is on the right.
     */
    @Override
    protected SidecarSideLocation pickSideLocation(final SidecarWindow target)
    {
        // The tests below compare edges. Left and top need 10 extra pixels beyond the gap.
        final Rectangle bounds = getWindowBounds();
        final Rectangle innerBounds = getInnerBounds();
        final Dimension minSize = getContentSize(target);
        final int deltaY = getGap();
        final @SuppressWarnings("unchecked")
        Set<SidecarSideLocation> snapSet = new HashSet();
        SidecarSideLocation curSide = null;
        SidecarSideLocation newSide = null;

        // Window right edge 1200, content 400 wide, gap 5 and inner right 1910: 1605 < 1910, so
        // RIGHT fits.
        if (bounds.width + minSize.width + deltaY < innerBounds.width) {
            snapSet.add(SidecarSideLocation.RIGHT);
        }

        if (bounds.x - minSize.width - deltaY - 10 > innerBounds.x) {
            snapSet.add(SidecarSideLocation.LEFT);
        }

        if (bounds.height + minSize.height + deltaY < innerBounds.height){
            snapSet.add(SidecarSideLocation.BOTTOM);
        }

        if (bounds.y - minSize.height - deltaY - 10 > innerBounds.y) {
            snapSet.add(SidecarSideLocation.TOP);
        }

        final Window parent = getParentWindow();

        if (parent instanceof SidecarWindow) {
            final SidecarWindow sidecar = (SidecarWindow)parent;
            curSide = sidecar.getPlacement().getSideLocation(sidecar);
        }

        // The side opposite the parent sidecar's side points back toward the window the parent is
        // attached to, so it is never chosen.
        if (curSide != null) {
            snapSet.remove(curSide.oppositeLocation());
        }

        // Snap in order of side locations
        for (SidecarSideLocation edge : getSideLocations()) {
            if (snapSet.contains(edge)) {
                newSide = edge;
                break;
            }
        }

        // Otherwise use the right side, or the left side if the parent is on the right
        if (newSide == null) {
            // This fallback ignores whether the side fits. Clamping in adjustPoint keeps it on
            // screen.
            newSide = (curSide == SidecarSideLocation.RIGHT ? SidecarSideLocation.LEFT : SidecarSideLocation.RIGHT);
        }

        return newSide;
    }


    /**
     * Preferred content size plus the header row and the insets.
     */
    protected Dimension getContentSize(final SidecarWindow target)
    {
        // The preferred size is copied, so the additions below never touch the content's own
        // Dimension.
        final Dimension sizeOfView = new Dimension(helper.getPreferredSize(target));

        // The 6 covers the 3-pixel insets layout leaves on each side. A 300x200 view with a
        // 20-pixel header gives 306x229.
        sizeOfView.height += target.getHeaderHeight() + 3 + 6;
        sizeOfView.width += 6;
        return sizeOfView;
    }


    /**
     * Window bounds as edges: width and height hold the right and bottom
     * coordinates.
     */
    protected Rectangle getWindowBounds()
    {
        final Rectangle bounds = this.helper.getFirstBounds();
        // Window at (100, 50) sized 800x600 becomes (100, 50, 900, 650).
        return new Rectangle(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height);
    }


    /**
     * Screen bounds inset by 10 pixels, as edges: width and height hold the
     * right and bottom coordinates.
     */
    protected Rectangle getInnerBounds()
    {
        final Rectangle screenBounds = this.helper.getSecondBounds();
        // A 1920x1080 screen at the origin gives (10, 10, 1910, 1070).
        return new Rectangle(
            // Left and top edges
            screenBounds.x + 10,
            screenBounds.y + 10,

            // Right and bottom edges
            screenBounds.x + screenBounds.width - 10,
            screenBounds.y + screenBounds.height - 10);
    }


    @Override
    public Dimension getPreferredSize(SidecarWindow target)
    {
        return target.getContent().getPreferredSize();
    }


    @Override
    public Dimension getMinimumSize(SidecarWindow target)
    {
        return computeSize(target, this.helper.getSideLocation(target));
   }


    /**
     * Size of the sidecar on the given side of the window, shrunk to the
     * space available there when the sidecar allows it.
     */
    @Override
    public Dimension computeSize(SidecarWindow window, SidecarSideLocation location)
    {
        final Rectangle bounds = getWindowBounds();
        final Rectangle innerBounds = getInnerBounds();
        // A fresh Dimension on every call, so the gap added below never accumulates.
        final Dimension minSize = getContentSize(window);
        final Dimension availableSize;
        final int deltaY = getGap();

        switch (location) {
            case TOP:
                // Above the window, the full inner width is available, and the height runs from
                // the inner top to the window's top edge.
                availableSize = new Dimension(
                    innerBounds.width - innerBounds.x,
                    bounds.y - innerBounds.y);

                // Make room for the gap to the window
                minSize.height += deltaY;
                break;

            case BOTTOM:
                availableSize = new Dimension(
                    innerBounds.width - innerBounds.x,
                    innerBounds.height - bounds.height);

                // Make room for the gap to the window
                minSize.height += deltaY;
                break;

            case LEFT:
                availableSize = new Dimension(
                    bounds.x - innerBounds.x,
                    innerBounds.height - innerBounds.y);

                // Make room for the gap to the window
                minSize.width += deltaY;
                break;

            case RIGHT:
                // Make room for the gap to the window
                minSize.width += deltaY;

                availableSize = new Dimension(
                    innerBounds.width - bounds.width, innerBounds.height - innerBounds.y);
                break;

            // No gap is added for an unknown side.
            default:
                availableSize = new Dimension(
                    innerBounds.width - bounds.width, innerBounds.height - innerBounds.y);
                break;
        }

        // If we don't have enough height, check if we can squish the sidecars vertical contents
        if (minSize.height > availableSize.height && window.isVerticalShrinkAllowed()) {
            // Height 500 with 120 available becomes max(120, 200) = 200. The scroll bar width is
            // added first, so it can trigger the width shrink below.
            minSize.height = Math.max(
                availableSize.height, (Math.min(minSize.height, MAX_HEIGHT)));

            // Account for the vertical scroll bar that will show up
            minSize.width += UIManager.getInt("ScrollBar.width");
        }

        // Otherwise, check if we can squish the sidecar to fit in the width available.
        if (minSize.width > availableSize.width && window.isHorizontalShrinkAllowed()) {
            // Width 600 with 200 available becomes max(200, 350) = 350.
            minSize.width = Math.max(
                availableSize.width, (Math.min(minSize.width, MAX_WIDTH)));
        }

        return minSize;
    }


    /**
     * Lays out the optional header row and the content inside the sidecar,
     * leaving the gap on the side that faces the window.
     */
    @Override
    public void layout(SidecarWindow parent, Container topRow, SidecarConstraints intersection)
    {
        // A 3-pixel inset on each side. The 6 is both insets together.
        int y = 3;
        int x = 3;
        int width = 6;
        int height = 6;
        final int deltaY = getGap();
        final SidecarSideLocation location = parent.getSideLocation();

        switch (location) {
            case TOP:
                // The gap goes on the side facing the window. For TOP it is at the bottom, so only
                // the height shrinks. BOTTOM and RIGHT also move the origin past it.
                height += deltaY;
                break;

            case BOTTOM:
                y += deltaY;
                height += deltaY;
                break;

            case LEFT:
                width += deltaY;
                break;

            case RIGHT:
                x += deltaY;
                width += deltaY;
                break;

            default:
                height += deltaY;
                break;
        }

        // Converts the insets into the content size.
        width = parent.getWidth() - width;
        height = parent.getHeight() - height;

        // The header row, if present, takes the top of the area
        if (intersection != null) {
            // The header row is placed first, and the content starts below it.
            intersection.setBounds(x, y, width - 6, parent.getHeaderHeight());
            y += parent.getHeaderHeight();
            height -= parent.getHeaderHeight();
        }

        // With no content, only the header is laid out.
        if (topRow == null) {
            return;
        }

        topRow.setBounds(x, y, width, height);
    }


    @Override
    public WindowFadeAnimationSpeed getFadeSpeed()
    {
        return WindowFadeAnimationSpeed.REGULAR;
    }


    @Override
    public void update()
    {
        this.helper.update();
    }

    /**
     * When set, the spread builder panel skips its key bindings, colors and
     * mouse listeners.
     */
    public static boolean suppressed;
}
