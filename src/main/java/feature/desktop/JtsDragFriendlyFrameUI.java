package feature.desktop;

import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * The look of a desktop frame. It knows whether the frame is being dragged, so that the frame's
 * border can show it.
 */
public class JtsDragFriendlyFrameUI extends BasicInternalFrameUI {
    private boolean m_dragging;

    public JtsDragFriendlyFrameUI(JInternalFrame frame) {
        super(frame);
    }

    public boolean isDragging() {
        return m_dragging;
    }

    @Override
    protected MouseInputAdapter createBorderListener(JInternalFrame w) {
        return new BorderListener() {
            @Override
            public void mouseDragged(MouseEvent e) {
                m_dragging = true;
                super.mouseDragged(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                m_dragging = false;
                super.mouseReleased(e);
                frame.repaint();
            }
        };
    }
}
