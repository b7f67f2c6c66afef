package veldaren.wintab;

/**
 * A {@link WinTabLayout} whose edge components fill the width and height of their edges.
 */
public class EdgeLayout extends WinTabLayout
{
    public EdgeLayout()
    {
        setFillWidth(true);
        setFillHeight(true);
    }
}
