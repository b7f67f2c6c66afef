package veldaren.sidecar;

import java.awt.Window;

/**
 * A sidecar window with a see-through background, whatever its layout's display mode.
 */
public class TransparentSidecarWindow extends SidecarWindow
{
    public TransparentSidecarWindow(Window parent, SidecarLayoutBase layout)
    {
        super(parent, layout);
    }

    @Override
    public SidecarDisplayMode getModeOverride()
    {
        return SidecarDisplayMode.TRANSPARENT;
    }

    @Override
    public SidecarDisplayMode getDisplayMode()
    {
        return getModeOverride();
    }
}
