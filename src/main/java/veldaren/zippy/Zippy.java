package veldaren.zippy;

/**
 * Names shared by the collapsible panels of this package.
 */
public final class Zippy
{
    /**
     * State of a ZippyPanel; setState maps COLLAPSED to ratio 0, EXPANDED to 1.
     */
    public enum ZippyState {
        EXPANDED,
        COLLAPSED
    }

    private Zippy()
    {
    }
}
