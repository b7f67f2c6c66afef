package veldaren.plaf;

import java.awt.Window;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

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

    /**
     * Returns true when the internal frame is the selected frame of its desktop and its window is
     * active.
     */
    public static boolean isActive(JInternalFrame frame)
    {
        return frame != null && frame.isSelected() && isActive(SwingUtilities.getWindowAncestor(frame));
    }
}
