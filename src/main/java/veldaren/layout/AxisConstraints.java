package veldaren.layout;

/**
 * Tells an {@link AxisLayout} whether a component takes the space left over along the axis.
 */
public class AxisConstraints
{
    private final boolean m_growing;

    public AxisConstraints(boolean growing)
    {
        m_growing = growing;
    }

    public boolean isGrowing()
    {
        return m_growing;
    }
}
