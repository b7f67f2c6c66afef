package veldaren.sidecar;

/**
 * What a sidecar is attached for: it hears when sidecars are attached and detached.
 */
public interface SidecarHost
{
    void sidecarAttached(SidecarType type, SidecarController sidecar);

    void sidecarDetached(SidecarController sidecar);

    /**
     * Redraws what the host shows about its sidecars.
     */
    default void updateDisplay()
    {
        if (this instanceof java.awt.Component)
            ((java.awt.Component) this).repaint();
    }
}
