package veldaren.sidecar;

import java.awt.Color;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

/**
 * How a sidecar window is drawn on the screen.
 */
public enum SidecarDisplayMode
{
    /** An undecorated window cut to the outline of the sidecar, which can fade. */
    CUSTOM_WINDOW_SHAPE(true, false, false),
    /** A window with a see-through background, which can fade. */
    TRANSPARENT(true, true, false),
    /** A plain rectangular window; it hides while its owner moves. */
    OPAQUE(false, false, true);

    private final boolean m_fades;
    private final boolean m_transparent;
    private final boolean m_hideOnMove;

    private SidecarDisplayMode(boolean fades, boolean transparent, boolean hideOnMove)
    {
        m_fades = fades;
        m_transparent = transparent;
        m_hideOnMove = hideOnMove;
    }

    public boolean supportsFadeAnimation()
    {
        return m_fades;
    }

    public boolean makesWindowTransparent()
    {
        return m_transparent;
    }

    public boolean hideSidecarOnMove()
    {
        return m_hideOnMove;
    }

    /**
     * Prepares a sidecar window, which is not displayable yet, for this mode.
     */
    public void doTransparentWindow(SidecarWindow window)
    {
        if (m_transparent)
            window.setBackground(new Color(0, 0, 0, 0));
    }

    /**
     * Returns the mode that the screen of the window supports: a shaped window where the screen
     * can cut windows to a shape, else a plain one.
     */
    public static SidecarDisplayMode getDefaultMode(Window window)
    {
        if (GraphicsEnvironment.isHeadless())
            return OPAQUE;
        GraphicsConfiguration config = window != null ? window.getGraphicsConfiguration() : null;
        GraphicsDevice device = config != null ? config.getDevice()
                : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        if (device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSPARENT)
                && device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT))
            return CUSTOM_WINDOW_SHAPE;
        return OPAQUE;
    }
}
