package veldaren.plaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

import feature.font.FontAdapter;
import feature.font.FontType;

/**
 * The pane that holds the content of a tabbed window, and the colors of such windows. A window
 * gets one by {@link #install(RootPaneContainer)}; every component of its content then lies inside
 * it.
 */
public class TabPaneUi extends JPanel
{
    private final MouseEventDispatcher m_mouseDispatcher = new MouseEventDispatcher(this);
    private final MouseInputListener m_dragHandler = new MouseInputAdapter()
    {
        private Point m_start;

        @Override
        public void mousePressed(MouseEvent e)
        {
            m_start = e.getLocationOnScreen();
        }

        @Override
        public void mouseDragged(MouseEvent e)
        {
            Window w = SwingUtilities.getWindowAncestor(TabPaneUi.this);
            if (w == null || m_start == null)
                return;
            Point p = e.getLocationOnScreen();
            w.setLocation(w.getX() + p.x - m_start.x, w.getY() + p.y - m_start.y);
            m_start = p;
        }
    };

    private TabPaneUi(Container content)
    {
        super(new BorderLayout());
        setOpaque(false);
        add(content, BorderLayout.CENTER);
    }

    /**
     * The pane draws the title bar, the header and the tab area of its window itself.
     */
    public TabPaneUi getTitleBar()
    {
        return this;
    }

    public TabPaneUi getHeader()
    {
        return this;
    }

    public TabPaneUi getTabArea()
    {
        return this;
    }

    /**
     * The handler that moves the window when its title bar is dragged.
     */
    public MouseInputListener getMouseHandler()
    {
        return m_dragHandler;
    }

    /**
     * The dispatcher that hands mouse events to the components of the pane under the mouse.
     */
    public MouseEventDispatcher getMouseDispatcher()
    {
        return m_mouseDispatcher;
    }

    /**
     * The font adapter of the window's components.
     */
    public FontAdapter getFontAdapter()
    {
        return FontType.GLOBAL.bladeFontAdapter();
    }

    /**
     * Makes the pane paint its background, or leaves it transparent.
     */
    public void setOpaqueStyle(boolean opaque)
    {
        setOpaque(opaque);
    }

    /**
     * Gives the pane the colors of the tabbed windows.
     */
    public void applyStyle()
    {
        setBackground(getBackgroundColor());
        repaint();
    }

    /**
     * Puts the content of the window into a tab pane, once, and returns that pane.
     */
    public static TabPaneUi install(RootPaneContainer window)
    {
        Container content = window.getContentPane();
        if (content instanceof TabPaneUi)
            return (TabPaneUi) content;
        TabPaneUi pane = new TabPaneUi(content);
        window.setContentPane(pane);
        return pane;
    }

    /**
     * Returns the tab pane of the frame, installing it when the frame has none.
     */
    public static TabPaneUi forFrame(JFrame frame)
    {
        return install(frame);
    }

    public static Color getPanelBackground()
    {
        return color("Panel.background", Color.DARK_GRAY);
    }

    public static Color getHeaderBackground()
    {
        return color("TabbedPane.background", getPanelBackground());
    }

    public static Color getBackgroundColor()
    {
        return color("TabbedPane.contentAreaColor", getPanelBackground());
    }

    public static Color tabBackground()
    {
        return color("TabbedPane.selected", getBackgroundColor());
    }

    public static Color getComboBackground()
    {
        return color("ComboBox.background", getPanelBackground());
    }

    /**
     * Whether a theme is a light one: its name says so.
     */
    public static boolean isLightTheme(Object theme)
    {
        return theme != null && String.valueOf(theme).toLowerCase().contains("light");
    }

    /**
     * Returns the icon drawn at the given height, keeping its proportions.
     */
    public static Icon scaleIcon(Icon icon, int height)
    {
        if (icon == null || height <= 0 || icon.getIconHeight() <= 0)
            return icon;
        int width = Math.max(1, icon.getIconWidth() * height / icon.getIconHeight());
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return new ImageIcon(image.getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }

    /**
     * Gives a square component, such as an icon button, the given size.
     */
    public static void resize(JComponent component, int size)
    {
        Dimension d = new Dimension(size, size);
        component.setSize(d);
        component.setMaximumSize(d);
        component.revalidate();
    }

    private static Color color(String key, Color fallback)
    {
        Color c = UIManager.getColor(key);
        return c != null ? c : fallback;
    }
}
