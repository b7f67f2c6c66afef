package veldaren.layout;

/**
 * A {@link LineScaleAwareLayout}.
 */
public class ScaleAwareLineLayout extends LineScaleAwareLayout
{
    public ScaleAwareLineLayout(int gap, LineScaleAwareLayout.Type type, LineScaleAwareLayout.Alignment alignment)
    {
        super(gap, type, alignment);
    }
}
