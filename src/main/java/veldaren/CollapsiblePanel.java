package veldaren;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import veldaren.sidecar.SidecarWindow;

/**
 * A panel of a header and a content under it. A click on the header shows or hides the content;
 * its expansion model keeps the state.
 */
public class CollapsiblePanel extends JPanel
{
    private final ExpansionModel m_model;
    private final JPanel m_header = new JPanel();
    private final JPanel m_content = new JPanel();
    private final Font m_font;
    private final MouseListener m_toggleListener = new MouseAdapter()
    {
        @Override
        public void mouseClicked(MouseEvent e)
        {
            setExpanded(!isExpanded());
        }
    };
    private final Settings m_settings = new Settings();
    /** Hands the wheel events over the panel to the container that scrolls it. */
    private final MouseWheelListener m_wheelHandler = e -> {
        Container target = getScrollContainer();
        if (target != null)
            target.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, target));
    };

    /**
     * The settings of a collapsible panel: whether it collapses by itself once it has been read.
     */
    public static class Settings
    {
        private boolean m_enabled = true;

        public boolean isEnabled()
        {
            return m_enabled;
        }

        public void setEnabled(boolean enabled)
        {
            m_enabled = enabled;
        }
    }

    public CollapsiblePanel(ExpansionModel model, PanelStyle style, Font font)
    {
        super(new BorderLayout());
        m_model = model;
        m_font = font;
        if (style != null) {
            m_header.setBackground(style.getHeaderBackground());
            m_content.setBackground(style.getContentBackground());
        }
        add(m_header, BorderLayout.NORTH);
        add(m_content, BorderLayout.CENTER);
        m_header.addMouseListener(m_toggleListener);
        m_content.setVisible(isExpanded());
    }

    public ExpansionModel getExpansionModel()
    {
        return m_model;
    }

    public boolean isExpanded()
    {
        return m_model != null && m_model.isExpanded();
    }

    /**
     * Shows or hides the content.
     */
    public void setExpanded(boolean expanded)
    {
        if (m_model != null)
            m_model.setExpanded(expanded);
        m_content.setVisible(expanded);
        onExpanded();
    }

    public void expand()
    {
        setExpanded(true);
    }

    public void collapse()
    {
        setExpanded(false);
    }

    /**
     * Called after the content was shown or hidden.
     */
    protected void onExpanded()
    {
        revalidate();
        repaint();
    }

    public JPanel getHeader()
    {
        return m_header;
    }

    public JPanel getContent()
    {
        return m_content;
    }

    /** The panel under the header that holds the content. */
    public JPanel getContainerPanel()
    {
        return m_content;
    }

    public Settings getSettings()
    {
        return m_settings;
    }

    /**
     * The container that scrolls this panel: the nearest scroll pane around it, or null.
     */
    protected Container getScrollContainer()
    {
        return SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
    }

    /**
     * The listener that passes the wheel events of the components on this panel on to its
     * scroll container.
     */
    public MouseWheelListener getMouseWheelHandler()
    {
        return m_wheelHandler;
    }

    /** The sidecar window that shows this panel, or null when it is shown in none. */
    public SidecarWindow getSidecarWindow()
    {
        Window window = SwingUtilities.getWindowAncestor(this);
        return window instanceof SidecarWindow ? (SidecarWindow) window : null;
    }

    /**
     * The listener that toggles the panel on a click, for the components that cover the header.
     */
    public MouseListener getToggleMouseListener()
    {
        return m_toggleListener;
    }

    public Font getBodyFont()
    {
        return m_font;
    }

    public Font getTitleFont()
    {
        return m_font.deriveFont(Font.BOLD);
    }

    public Font getSmallFont()
    {
        return m_font.deriveFont(m_font.getSize2D() * 0.85f);
    }
}
