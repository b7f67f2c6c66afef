package feature.desktop;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.event.InternalFrameEvent;

/**
 * A window event of a desktop's window that concerns one of its frames: the frame that was
 * activated or deactivated, and the frame on the other side of the change.
 */
public class DesktopFrameEvent extends WindowEvent {
    private final DesktopFrame m_frame;
    private final DesktopFrame m_opposite;

    public DesktopFrameEvent(Window source, DesktopFrame frame, DesktopFrame opposite, int id) {
        super(source, id);
        m_frame = frame;
        m_opposite = opposite;
    }

    public DesktopFrame getFrame() {
        return m_frame;
    }

    public DesktopFrame getOpposite() {
        return m_opposite;
    }

    public int getEventId() {
        return getID();
    }

    /**
     * The internal frame event that the frame fires for this event.
     */
    public int getCode() {
        return getID() == WINDOW_ACTIVATED ? InternalFrameEvent.INTERNAL_FRAME_ACTIVATED
                : getID() == WINDOW_DEACTIVATED ? InternalFrameEvent.INTERNAL_FRAME_DEACTIVATED
                : InternalFrameEvent.INTERNAL_FRAME_OPENED;
    }

    /**
     * The same event as a plain window event of the frame's tool window.
     */
    public WindowEvent getWindowEvent() {
        return new WindowEvent(m_frame == null ? getWindow() : m_frame.getContentWindow(), getID());
    }
}
