package feature.ui.popup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * A note in a balloon over a window, pointing at a component: it is shown in the popup layer of
 * the window, at a point given in the coordinates of the window.
 */
public class BalloonPopup {
    private final RootPaneContainer m_root;
    private final JPanel m_balloon = new JPanel(new BorderLayout());
    private final Point m_location;
    private final boolean m_autoHide;
    private Timer m_timer;

    /**
     * @param anchor the component the balloon points at
     * @param location where the balloon shows, in the coordinates of the window
     * @param shadow true for a darker border
     * @param side the side of the anchor the balloon shows on, as SwingConstants.BOTTOM
     * @param maxWidth the widest the balloon gets, 0 for no limit
     * @param closeOnClick true to close the balloon when it is clicked
     * @param autoHide true to close the balloon when the time of show(int, int) is over
     */
    public BalloonPopup(RootPaneContainer root, Component anchor, JComponent content, Point location, boolean shadow,
                        int side, int maxWidth, boolean closeOnClick, boolean autoHide) {
        m_root = root;
        m_location = new Point(location);
        m_autoHide = autoHide;
        m_balloon.add(content, BorderLayout.CENTER);
        m_balloon.setBackground(UIManager.getColor("ToolTip.background"));
        m_balloon.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(shadow ? Color.DARK_GRAY : Color.GRAY),
            BorderFactory.createEmptyBorder(4, 6, 4, 6)));
        Dimension size = m_balloon.getPreferredSize();
        if (maxWidth > 0 && size.width > maxWidth) {
            size.width = maxWidth;
        }
        m_balloon.setSize(size);
        m_balloon.setToolTipText(anchor == null ? null : anchor.getName());
        if (closeOnClick) {
            m_balloon.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    hide();
                }
            });
        }
    }

    public BalloonPopup(RootPaneContainer root, Component anchor, JComponent content, Point location, boolean shadow,
                        int side, int maxWidth, boolean closeOnClick) {
        this(root, anchor, content, location, shadow, side, maxWidth, closeOnClick, false);
    }

    /**
     * @return the text in a label of the tooltip font, enlarged by the factor
     */
    public static JComponent formatText(String text, float scale) {
        JLabel label = new JLabel(text);
        Font font = UIManager.getFont("ToolTip.font");
        if (font != null) {
            label.setFont(font.deriveFont(font.getSize2D() * scale));
        }
        return label;
    }

    public void show() {
        JLayeredPane layers = m_root.getLayeredPane();
        m_balloon.setLocation(m_location);
        layers.add(m_balloon, JLayeredPane.POPUP_LAYER);
        layers.revalidate();
        layers.repaint();
    }

    /**
     * Shows the balloon after the delay; it closes after the duration when it hides itself.
     */
    public void show(int delay, final int duration) {
        m_timer = new Timer(Math.max(delay, 0), e -> {
            show();
            if (m_autoHide) {
                m_timer = new Timer(duration, e2 -> hide());
                m_timer.setRepeats(false);
                m_timer.start();
            }
        });
        m_timer.setRepeats(false);
        m_timer.start();
    }

    public void hide() {
        if (m_timer != null) {
            m_timer.stop();
        }
        JLayeredPane layers = m_root.getLayeredPane();
        layers.remove(m_balloon);
        layers.repaint(m_balloon.getBounds());
    }
}
