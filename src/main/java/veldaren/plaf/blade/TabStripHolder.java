package veldaren.plaf.blade;

/**
 * The holder of a tab strip; subclasses may bound its size.
 */
public class TabStripHolder extends BladeTabComponent
{
    public TabStripHolder(TabStrip strip)
    {
        super(strip);
    }
}
