package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The usual sidecar layout: the sidecar goes beside its owner window, on the first side in the
 * order of {@link #getSideLocations()} where it fits on the screen. Subclasses change the order,
 * the choice of side, the point and the size.
 */
public abstract class SidecarBase implements SidecarLayout, SidecarPlacement
{
    /** The space between the window and its sidecar. */
    private static final int GAP = 5;

    /** The size of the pointer that a sidecar draws towards its window. */
    private static final int POINTER_SIZE = 10;

    /** The height of the border of a sidecar. */
    private static final int BORDER_HEIGHT = 2;

    /** The space inside the edges of a sidecar, around its header and content. */
    private static final int INSET = 3;

    private final Window m_owner;
    private final SidecarDisplayMode m_displayMode;
    private final Dimension m_minimumSize;
    private final List<SidecarEntry> m_entries = new ArrayList<SidecarEntry>();

    public SidecarBase(Window owner)
    {
        this(SidecarDisplayMode.getDefaultMode(owner), owner);
    }

    public SidecarBase(SidecarDisplayMode displayMode, Window owner)
    {
        m_owner = owner;
        m_displayMode = displayMode;
        m_minimumSize = null;
    }

    /**
     * @param minimumSize a {@link Dimension} that the sidecar is at least as large as, or null
     * @param options the options of the sidecar
     */
    public SidecarBase(Window owner, Object minimumSize, SidecarOptions options)
    {
        m_owner = owner;
        m_displayMode = SidecarDisplayMode.getDefaultMode(owner);
        m_minimumSize = minimumSize instanceof Dimension ? new Dimension((Dimension) minimumSize) : null;
    }

    /**
     * Returns a state that opens a sidecar window placed and sized by this layout.
     */
    public SidecarState createState()
    {
        return new SidecarState(this);
    }

    public Window getOwnerWindow()
    {
        return m_owner;
    }

    public Window getParentWindow()
    {
        return m_owner;
    }

    public int getGap()
    {
        return GAP;
    }

    /**
     * The space between the window and the sidecar, as {@link #getGap()}.
     */
    public int getStagger()
    {
        return GAP;
    }

    public int getPointerSize()
    {
        return POINTER_SIZE;
    }

    public int getPointerHeight()
    {
        return POINTER_SIZE;
    }

    public int getArrowWidth()
    {
        return POINTER_SIZE;
    }

    public int getBorderHeight()
    {
        return BORDER_HEIGHT;
    }

    /**
     * Registers a sidecar whose window is placed again on {@link #update()}.
     */
    public void addListener(SidecarEntry entry)
    {
        m_entries.add(entry);
    }

    /**
     * Places the windows of the registered sidecars again.
     */
    @Override
    public void update()
    {
        for (SidecarEntry entry : new ArrayList<SidecarEntry>(m_entries))
        {
            SidecarWindow window = entry.getWindow();
            if (window != null && !window.isDisposed())
                window.refresh();
        }
    }

    /**
     * Returns the sides that the sidecar may take, in the order of preference.
     */
    @Override
    public SidecarSideLocation[] getSideLocations()
    {
        return new SidecarSideLocation[] { SidecarSideLocation.RIGHT, SidecarSideLocation.LEFT,
                SidecarSideLocation.BOTTOM, SidecarSideLocation.TOP };
    }

    /**
     * Returns the screen bounds of what the sidecar is placed beside: the owner window.
     */
    public Rectangle getAnchorBounds()
    {
        return m_owner == null ? new Rectangle() : m_owner.getBounds();
    }

    /**
     * Picks the first side in the order of preference where the sidecar fits on the screen, or
     * the first side when it fits nowhere.
     */
    protected SidecarSideLocation pickSideLocation(SidecarWindow sidecar)
    {
        SidecarSideLocation[] sides = getSideLocations();
        Rectangle screen = getSecondBounds();
        for (SidecarSideLocation side : sides)
        {
            Rectangle bounds = new Rectangle(computeAnchorPoint(sidecar, side), computeSize(sidecar, side));
            if (screen.contains(bounds))
                return side;
        }
        return sides.length > 0 ? sides[0] : SidecarSideLocation.RIGHT;
    }

    /**
     * Returns the top left corner of the sidecar on the given side of the anchor.
     */
    @Override
    public Point computeAnchorPoint(SidecarWindow sidecar, SidecarSideLocation side)
    {
        Rectangle anchor = getAnchorBounds();
        Dimension size = computeSize(sidecar, side);
        switch (side)
        {
        case LEFT:
            return new Point(anchor.x - size.width - getGap(), anchor.y);
        case TOP:
            return new Point(anchor.x, anchor.y - size.height - getGap());
        case BOTTOM:
            return new Point(anchor.x, anchor.y + anchor.height + getGap());
        default:
            return new Point(anchor.x + anchor.width + getGap(), anchor.y);
        }
    }

    /**
     * Returns the top left corner of the sidecar on the side that it is placed on.
     */
    @Override
    public Point computeDefaultPoint(SidecarWindow sidecar)
    {
        return computeAnchorPoint(sidecar, getSideLocation(sidecar));
    }

    /**
     * Returns the offset, along the edge that faces the anchor, of the middle of the part of that
     * edge that lies beside the anchor.
     */
    @Override
    public int computeOffset(SidecarWindow sidecar)
    {
        Rectangle anchor = getAnchorBounds();
        Point point = adjustPoint(sidecar, computeDefaultPoint(sidecar));
        Dimension size = computeSize(sidecar, getSideLocation(sidecar));
        SidecarSideLocation side = getSideLocation(sidecar);
        boolean vertical = side == SidecarSideLocation.LEFT || side == SidecarSideLocation.RIGHT;
        int start = vertical ? Math.max(anchor.y, point.y) : Math.max(anchor.x, point.x);
        int end = vertical ? Math.min(anchor.y + anchor.height, point.y + size.height)
                : Math.min(anchor.x + anchor.width, point.x + size.width);
        int middle = (start + end) / 2 - (vertical ? point.y : point.x);
        int length = vertical ? size.height : size.width;
        return Math.max(getPointerSize(), Math.min(middle, length - getPointerSize()));
    }

    /**
     * Keeps a sidecar that is to stay on the screen inside the screen.
     */
    @Override
    public Point adjustPoint(SidecarWindow sidecar, Point point)
    {
        if (!sidecar.isKeptOnScreen())
            return point;
        Rectangle screen = getSecondBounds();
        Dimension size = computeSize(sidecar, getSideLocation(sidecar));
        int x = Math.max(screen.x, Math.min(point.x, screen.x + screen.width - size.width));
        int y = Math.max(screen.y, Math.min(point.y, screen.y + screen.height - size.height));
        return new Point(x, y);
    }

    /**
     * Returns the size of the sidecar: the preferred size of its window, at least the minimum
     * size that the layout was given.
     */
    @Override
    public Dimension computeSize(SidecarWindow sidecar, SidecarSideLocation side)
    {
        Dimension size = new Dimension(sidecar.getPreferredSize());
        size.width = Math.max(size.width, sidecar.getPreferredSidecarWidth());
        if (m_minimumSize != null)
        {
            size.width = Math.max(size.width, m_minimumSize.width);
            size.height = Math.max(size.height, m_minimumSize.height);
        }
        return size;
    }

    @Override
    public SidecarSideLocation getSideLocation(SidecarWindow sidecar)
    {
        SidecarSideLocation fixed = sidecar.getPreferredSide();
        return fixed != null ? fixed : pickSideLocation(sidecar);
    }

    @Override
    public Point getLocation(SidecarWindow sidecar)
    {
        return computeDefaultPoint(sidecar);
    }

    @Override
    public Point getLocation(SidecarWindow sidecar, SidecarSideLocation location)
    {
        return computeAnchorPoint(sidecar, location);
    }

    @Override
    public Point adjustLocation(SidecarWindow sidecar, Point location)
    {
        return adjustPoint(sidecar, location);
    }

    /**
     * Keeps at least a corner of the sidecar on the screens.
     */
    @Override
    public Point constrainLocation(SidecarWindow sidecar, Point location)
    {
        Rectangle desktop = desktopBounds();
        if (desktop.isEmpty())
            return location;
        int x = Math.max(desktop.x - sidecar.getWidth() + getPointerSize(),
                Math.min(location.x, desktop.x + desktop.width - getPointerSize()));
        int y = Math.max(desktop.y, Math.min(location.y, desktop.y + desktop.height - getPointerSize()));
        return new Point(x, y);
    }

    @Override
    public Dimension getSize(SidecarWindow sidecar, SidecarSideLocation location)
    {
        return computeSize(sidecar, location);
    }

    @Override
    public int getAnchorIndex(SidecarWindow sidecar)
    {
        return computeOffset(sidecar);
    }

    @Override
    public int getHorizontalOffset()
    {
        return 0;
    }

    @Override
    public int getVerticalOffset()
    {
        return 0;
    }

    @Override
    public SidecarDisplayMode getDisplayMode()
    {
        return m_displayMode;
    }

    @Override
    public SidecarSideLocation[] getPreferredSides()
    {
        return getSideLocations();
    }

    @Override
    public WindowFadeAnimation.WindowFadeAnimationSpeed getFadeSpeed()
    {
        return WindowFadeAnimation.WindowFadeAnimationSpeed.REGULAR;
    }

    @Override
    public Dimension getMinimumSize(SidecarWindow sidecar)
    {
        return computeSize(sidecar, getSideLocation(sidecar));
    }

    /**
     * Places the header row at the top and the content below it, inside a small inset.
     */
    @Override
    public void layout(SidecarWindow sidecar, Container container, SidecarConstraints constraints)
    {
        int x = INSET;
        int y = INSET;
        int width = sidecar.getWidth() - 2 * INSET;
        int height = sidecar.getHeight() - 2 * INSET;
        if (constraints != null)
        {
            int header = sidecar.getHeaderHeight();
            constraints.setBounds(x, y, width, header);
            y += header;
            height -= header;
        }
        if (container != null)
            container.setBounds(x, y, width, Math.max(0, height));
    }

    @Override
    public Rectangle getFirstBounds()
    {
        return getAnchorBounds();
    }

    /**
     * Returns the usable bounds of the screen that holds the middle of the anchor.
     */
    @Override
    public Rectangle getSecondBounds()
    {
        Rectangle anchor = getAnchorBounds();
        Point middle = new Point(anchor.x + anchor.width / 2, anchor.y + anchor.height / 2);
        if (GraphicsEnvironment.isHeadless())
            return new Rectangle(anchor);
        GraphicsConfiguration best = null;
        for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
        {
            GraphicsConfiguration config = device.getDefaultConfiguration();
            if (best == null || config.getBounds().contains(middle))
                best = config;
            if (config.getBounds().contains(middle))
                break;
        }
        Rectangle bounds = new Rectangle(best.getBounds());
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(best);
        bounds.x += insets.left;
        bounds.y += insets.top;
        bounds.width -= insets.left + insets.right;
        bounds.height -= insets.top + insets.bottom;
        return bounds;
    }

    @Override
    public Dimension getPreferredSize(SidecarWindow sidecar)
    {
        return sidecar.getContentPane().getPreferredSize();
    }

    private static Rectangle desktopBounds()
    {
        Rectangle all = new Rectangle();
        if (GraphicsEnvironment.isHeadless())
            return all;
        for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
            all = all.union(device.getDefaultConfiguration().getBounds());
        return all;
    }
}
