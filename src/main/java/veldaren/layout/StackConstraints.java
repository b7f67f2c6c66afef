package veldaren.layout;

/**
 * Tells a {@link StackLayout} whether a component takes the height left over.
 */
public class StackConstraints extends AxisConstraints
{
    public StackConstraints(boolean growing)
    {
        super(growing);
    }
}
