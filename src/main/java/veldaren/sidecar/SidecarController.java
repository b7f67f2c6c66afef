package veldaren.sidecar;

/**
 * Controls a sidecar attached to a window: shows and hides it with its owner.
 */
public interface SidecarController extends SidecarEntry
{
    SidecarWindow getSidecar();

    SidecarType getSidecarType();

    void show();

    /**
     * @param evt whether the window fades out as on a user request
     */
    void hide(boolean evt);

    /**
     * @param evt whether the window fades in as on a user request
     * @param bringToFront whether the window is brought to the front
     */
    void show(boolean evt, boolean bringToFront);

    @Override
    default SidecarWindow getWindow()
    {
        return getSidecar();
    }

    @Override
    default void activate(boolean animated, boolean toFront)
    {
        show(animated, toFront);
    }

    default void showSidecar(boolean evt, boolean bringToFront)
    {
        show(evt, bringToFront);
    }

    default void hideSidecar(boolean evt)
    {
        hide(evt);
    }
}
