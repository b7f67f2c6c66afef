package scanner.sidecar.vehicle.fields.selector;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JRootPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * A popup window below an anchor component. It closes when the anchor is moved, resized or
 * hidden, and when the focus goes from it to a window other than the anchor's. Its root pane keeps
 * the basic look, so the colours of its theme show.
 */
public class SelectorFrame extends JWindow implements ThemedWindow {
    private static final long serialVersionUID = 1L;

    private final Component m_anchor;

    private final SelectorTheme m_theme;

    private final EventForwarder m_eventForwarder = new EventForwarder(this);

    private final PopupDisposer m_disposer = new PopupDisposer(this);

    private boolean m_open;

    public SelectorFrame(Component anchor, SelectorTheme theme) {
        super(anchor == null ? null : SwingUtilities.getWindowAncestor(anchor));
        m_anchor = anchor;
        m_theme = theme == null ? SelectorTheme.DEFAULT : theme;
        if (m_theme.getBackgroundColor() != null) {
            getContentPane().setBackground(m_theme.getBackgroundColor());
        }
    }

    @Override
    protected JRootPane createRootPane() {
        JRootPane rootPane = new SelectorRootPane(this);
        rootPane.setOpaque(true);
        return rootPane;
    }

    public Component getAnchor() {
        return m_anchor;
    }

    @Override
    public SelectorTheme getTheme() {
        return m_theme;
    }

    /** True from the time the popup is shown until it is disposed. */
    public boolean isOpen() {
        return m_open;
    }

    /** Showing the popup the first time places it below its anchor and starts watching it. */
    @Override
    public void setVisible(boolean visible) {
        if (visible && !m_open) {
            m_open = true;
            placeBelowAnchor();
            Toolkit.getDefaultToolkit().addAWTEventListener(m_eventForwarder, AWTEvent.WINDOW_FOCUS_EVENT_MASK);
            if (m_anchor != null) {
                m_anchor.addComponentListener(m_disposer);
            }
        }
        super.setVisible(visible);
    }

    @Override
    public void dispose() {
        if (m_open) {
            m_open = false;
            Toolkit.getDefaultToolkit().removeAWTEventListener(m_eventForwarder);
            if (m_anchor != null) {
                m_anchor.removeComponentListener(m_disposer);
            }
        }
        super.dispose();
    }

    /** Puts the popup right below the anchor, at its left edge, while the anchor is on screen. */
    protected void placeBelowAnchor() {
        if (m_anchor != null && m_anchor.isShowing()) {
            Point location = m_anchor.getLocationOnScreen();
            setLocation(location.x, location.y + m_anchor.getHeight());
        }
    }

    /**
     * A focus event of any window: when the popup loses the focus to a window that is neither
     * itself nor its anchor's window, it closes.
     */
    protected void ignoreFocusWindowEvent(AWTEvent event) {
        if (event.getID() != WindowEvent.WINDOW_LOST_FOCUS || ((WindowEvent) event).getWindow() != this) {
            return;
        }
        Window opposite = ((WindowEvent) event).getOppositeWindow();
        Window anchorWindow = m_anchor == null ? null : SwingUtilities.getWindowAncestor(m_anchor);
        if (opposite != null && opposite != this && opposite != anchorWindow) {
            dispose();
        }
    }

    static void handleEvent(SelectorFrame frame, AWTEvent event) {
        frame.ignoreFocusWindowEvent(event);
    }
}
