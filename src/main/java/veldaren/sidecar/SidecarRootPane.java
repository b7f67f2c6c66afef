package veldaren.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Shape;
import java.awt.event.KeyEvent;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyHandler;

/**
 * The root pane of a sidecar window. It holds the header row of the window above its content, a
 * layer for components shown over the content, and it gives the rounded outline of the window.
 */
public class SidecarRootPane extends JRootPane
{
    private static final int CORNER_RADIUS = 10;

    private final SidecarWindow m_sidecar;
    private final SidecarConstraints m_constraints;
    private final LayerPanel m_layerPanel = new LayerPanel();

    public SidecarRootPane(SidecarWindow sidecar)
    {
        m_sidecar = sidecar;
        m_constraints = sidecar.createConstraints();
        setUI(new SidecarRootPaneUI(sidecar));
        getLayeredPane().add(m_constraints, JLayeredPane.FRAME_CONTENT_LAYER);
        getLayeredPane().add(m_layerPanel, JLayeredPane.PALETTE_LAYER);
        setOpaque(false);
    }

    @Override
    protected LayoutManager createRootLayout()
    {
        return new SidecarRootLayout();
    }

    /**
     * Returns the header row of the window.
     */
    public SidecarConstraints getConstraints()
    {
        return m_constraints;
    }

    /**
     * Returns the header row of the window, as getConstraints does.
     */
    public JComponent getTitleBar()
    {
        return m_constraints;
    }

    public int getCornerRadius()
    {
        return CORNER_RADIUS;
    }

    /**
     * Returns the outline of the window: its bounds with rounded corners.
     */
    public Shape createShape(SidecarWindow sidecar)
    {
        int arc = getCornerRadius() * 2;
        return new RoundRectangle2D.Float(0, 0, sidecar.getWidth(), sidecar.getHeight(), arc, arc);
    }

    /**
     * A key that no component of the window binds goes to the hotkeys of the window's own handler,
     * when the root pane is marked to route them there.
     */
    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed)
    {
        if (super.processKeyBinding(ks, e, condition, pressed))
            return true;
        if (!pressed || e.getID() != KeyEvent.KEY_PRESSED
                || !Boolean.TRUE.equals(getClientProperty(HotkeyHandler.ROOT_PANE_KEY)))
            return false;
        HotkeyHandler handler = m_sidecar.getHotkeyHandler();
        // The handler shared by sidecars without a frame belongs to no window, so it takes no keys.
        if (handler instanceof BaseSidecarHotkeyHandler && ((BaseSidecarHotkeyHandler) handler).getSidecar() == null)
            return false;
        HotkeyMgr mgr = handler == null ? null : handler.getHotkeyMgr();
        return mgr != null && mgr.processKey(e, e.getComponent());
    }

    public LayerPanel getLayerPanel()
    {
        return m_layerPanel;
    }

    /**
     * A transparent layer over the content, for components that are attached to the window.
     */
    public static class LayerPanel extends JPanel
    {
        LayerPanel()
        {
            super(null);
            setOpaque(false);
        }

        public void attach(Component component)
        {
            add(component);
            component.setSize(component.getPreferredSize());
        }

        public void detach(Component component)
        {
            remove(component);
            repaint();
        }

        @Override
        public boolean contains(int x, int y)
        {
            // Only the attached components take the mouse; the rest of the layer lets it through.
            for (Component c : getComponents())
                if (c.isVisible() && c.getBounds().contains(x, y))
                    return true;
            return false;
        }
    }

    /**
     * Lays the header row and the content out by the sidecar layout of the window, and the layer
     * over the whole window.
     */
    private final class SidecarRootLayout implements LayoutManager
    {
        @Override
        public void addLayoutComponent(String name, Component comp)
        {
        }

        @Override
        public void removeLayoutComponent(Component comp)
        {
        }

        @Override
        public Dimension preferredLayoutSize(Container parent)
        {
            Dimension content = getContentPane() != null ? getContentPane().getPreferredSize() : new Dimension();
            Insets in = parent.getInsets();
            int border = m_sidecar.getBorderThickness() * 2;
            return new Dimension(content.width + in.left + in.right + border,
                    content.height + m_sidecar.getHeaderHeight() + in.top + in.bottom + border);
        }

        @Override
        public Dimension minimumLayoutSize(Container parent)
        {
            return preferredLayoutSize(parent);
        }

        @Override
        public void layoutContainer(Container parent)
        {
            int w = parent.getWidth();
            int h = parent.getHeight();
            getLayeredPane().setBounds(0, 0, w, h);
            if (getGlassPane() != null)
                getGlassPane().setBounds(0, 0, w, h);
            m_layerPanel.setBounds(0, 0, w, h);
            SidecarLayoutBase layout = m_sidecar.getSidecarLayout();
            if (layout instanceof SidecarLayout)
            {
                ((SidecarLayout) layout).layout(m_sidecar, getContentPane(), m_constraints);
                return;
            }
            int border = m_sidecar.getBorderThickness();
            int header = m_sidecar.getHeaderHeight();
            m_constraints.setBounds(border, border, w - 2 * border, header);
            if (getContentPane() != null)
                getContentPane().setBounds(border, border + header, w - 2 * border,
                        Math.max(0, h - 2 * border - header));
        }
    }
}
