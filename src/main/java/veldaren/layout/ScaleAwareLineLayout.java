package veldaren.layout;

/**
 * A {@link LineScaleAwareLayout}.
 */
public class ScaleAwareLineLayout extends LineScaleAwareLayout
{
    public ScaleAwareLineLayout(int gap, Type type, Alignment alignment)
    {
        super(gap, type, alignment);
    }
}
