package veldaren.plaf;

import java.awt.Window;

/**
 * Tells the state of frames.
 */
public final class FrameState
{
    private FrameState()
    {
    }

    /**
     * Returns true when the frame is the active window.
     */
    public static boolean isActive(Window frame)
    {
        return frame != null && frame.isActive();
    }
}
