package veldaren.plaf.blade;

/**
 * How far a tab strip is scrolled: the first tab shown and the offset in pixels. A strip lays
 * all its tabs out from the first one, so it shows them unscrolled.
 */
public class ScrollState
{
    public int getFirstVisibleIndex()
    {
        return 0;
    }

    public int getScrollOffset()
    {
        return 0;
    }
}
