package veldaren.sidecar;

import javax.swing.JFrame;

/**
 * Places a sidecar beside a frame.
 */
public class FrameSidecarAdapter extends SidecarBase
{
    public FrameSidecarAdapter(JFrame frame)
    {
        super(frame);
    }
}
