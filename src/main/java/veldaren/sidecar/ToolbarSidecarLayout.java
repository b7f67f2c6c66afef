package veldaren.sidecar;

import java.awt.Rectangle;

/**
 * The state of a sidecar laid out as a tool bar, whose buttons come from a provider.
 */
public class ToolbarSidecarLayout extends SidecarState
{
    private ToolbarProvider m_provider;

    public ToolbarSidecarLayout(Rectangle bounds, boolean open)
    {
        super(bounds, open);
    }

    public void setToolbarProvider(ToolbarProvider provider)
    {
        m_provider = provider;
    }

    public ToolbarProvider getToolbarProvider()
    {
        return m_provider;
    }
}
