package feature.desktop;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import feature.tabs.OpenTabHandle;

import trader.tab.MultiTabFrame;

/**
 * The internal frame that shows a tool window inside a tab of a desktop. While the mouse is over
 * it, it is highlighted; its border then shows as selected.
 */
public class DesktopFrame extends JInternalFrame {
    private final DesktopToolWindow m_content;
    private final OpenTabHandle m_tab;
    private boolean m_highlighted;

    public DesktopFrame(DesktopToolWindow content, OpenTabHandle tab) {
        super(content.getTitle(), true, true, true, true);
        m_content = content;
        m_tab = tab;
        setUI(new JtsDragFriendlyFrameUI(this));
        setContentPane(content.getContentPane());
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                setHighlighted(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                setHighlighted(false);
            }
        });
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                fireDocked(true);
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                fireDocked(false);
            }
        });
    }

    /**
     * Tells the tool window's listeners that it came into this frame's desktop, or left it.
     */
    private void fireDocked(boolean docked) {
        for (Object listener : m_content.listeners(DesktopToolWindow.DESKTOP_LISTENERS)) {
            ((DesktopListener) listener).desktopChanged();
        }
        for (Object listener : m_content.listeners(DesktopToolWindow.STATE_LISTENERS)) {
            ((ToolWindowStateListener) listener).dockingChanged(docked);
        }
    }

    private void setHighlighted(boolean highlighted) {
        m_highlighted = highlighted;
        repaint();
    }

    public static boolean isHighlighted(DesktopFrame frame) {
        return frame.m_highlighted;
    }

    /**
     * The tool window that the frame shows.
     */
    public DesktopToolWindow getContent() {
        return m_content;
    }

    public DesktopToolWindow getDesktopToolWindow() {
        return m_content;
    }

    public Window getContentWindow() {
        return (Window) m_content;
    }

    /**
     * The tool window when it is a tabbed one, else null.
     */
    public MultiTabFrame getTabFrame() {
        Object content = m_content;
        return content instanceof MultiTabFrame ? (MultiTabFrame) content : null;
    }

    public DesktopHost getDesktop() {
        return m_tab.getDesktop();
    }

    /**
     * The window that the frame lies in, or null while it lies in none.
     */
    public Window getWindow() {
        return SwingUtilities.getWindowAncestor(this);
    }

    /**
     * The window that the dialogs of the frame's desktop are shown over: the frame's window.
     */
    public Window getDialogParent() {
        return getWindow();
    }

    /**
     * The frames of the same tab form the frame's group.
     */
    public OpenTabHandle getFrameGroup() {
        return m_tab;
    }

    public boolean isFrameSelected() {
        return isSelected();
    }

    /**
     * The title bar of the frame.
     */
    public JComponent getTitleBar() {
        return ((JtsDragFriendlyFrameUI) getUI()).getNorthPane();
    }

    /**
     * Tells the frame's listeners that it was activated; the code is that of an internal frame
     * event.
     */
    public void fireActivated(int code) {
        fireInternalFrameEvent(code == InternalFrameEvent.INTERNAL_FRAME_ACTIVATED
                ? code : InternalFrameEvent.INTERNAL_FRAME_ACTIVATED);
    }

    public void fireDeactivated(int code) {
        fireInternalFrameEvent(code == InternalFrameEvent.INTERNAL_FRAME_DEACTIVATED
                ? code : InternalFrameEvent.INTERNAL_FRAME_DEACTIVATED);
    }
}
