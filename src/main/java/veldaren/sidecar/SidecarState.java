package veldaren.sidecar;

/**
 * The state that a sidecar window is opened with: the layout that places and sizes it.
 */
public class SidecarState extends SidecarLayoutPolicy
{
    public SidecarState(SidecarLayout layout)
    {
        super(layout);
    }
}
