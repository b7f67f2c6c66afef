package veldaren.sidecar;

/**
 * The side of its window on which a sidecar is placed.
 */
public enum SidecarSideLocation
{
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;

    public static final SidecarSideLocation[] LEFT_RIGHT = { LEFT, RIGHT };

    public static final SidecarSideLocation[] LEFT_RIGHT_TOP_BOTTOM = { LEFT, RIGHT, TOP, BOTTOM };

    /**
     * Returns the side across the window from this one.
     */
    public SidecarSideLocation oppositeLocation()
    {
        switch (this)
        {
        case TOP:
            return BOTTOM;
        case BOTTOM:
            return TOP;
        case LEFT:
            return RIGHT;
        default:
            return LEFT;
        }
    }
}
