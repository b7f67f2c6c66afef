package veldaren.sidecar;

/**
 * The state of a sidecar laid out as a tool bar, whose buttons come from a provider.
 */
public class ToolbarSidecarLayout extends SidecarState
{
    private ToolbarProvider m_provider;

    public ToolbarSidecarLayout(SidecarLayout layout)
    {
        super(layout);
    }

    public void setToolbarProvider(ToolbarProvider provider)
    {
        m_provider = provider;
    }
}
