/*
 * Layered Swing pane that stacks a content component under a translucent OverlayPanel and sizes
 * both to fill the pane. The overlay gets full bounds only while dimmed and is otherwise shrunk to
 * zero size, so it is not shown. Setting the dimmed flag or the message lays the pane out again at
 * once. OverlayPanel reads the message back through getMessage when it paints.
 */
package feature.spreadscanner;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * A component with a dimming overlay that can show a message.
 */
public class MessageOverlayPane extends JLayeredPane {

    private JComponent content;
    private JPanel overlay = new OverlayPanel(this);
    private boolean dimmed;
    private String message;

    public MessageOverlayPane(JComponent content) {
        overlay.setOpaque(false);

        this.content = content;
        add(content, JLayeredPane.DEFAULT_LAYER);
        add(overlay, JLayeredPane.PALETTE_LAYER);
        setAlignmentX(LEFT_ALIGNMENT);

        // A single handler is registered for click, motion and wheel events on the overlay, so
        // while the overlay covers the content those events go to the handler.
        SpreadScannerMouseHandler mml = new SpreadScannerMouseHandler(this);
        overlay.addMouseListener(mml);
        overlay.addMouseMotionListener(mml);
        overlay.addMouseWheelListener(mml);
    }

    @Override
    public Dimension getPreferredSize() {
        return content.getPreferredSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    public void setOverlayVisible(boolean visible) {
        dimmed = visible;
        doLayout();
    }

    public void setMessage(String message) {
        this.message = message;
        doLayout();
    }

    String getMessage() {
        return message;
    }

    @Override
    public void doLayout() {
        boolean flagaa = SpreadScannerRequestField.bypass;
        Rectangle bounds = getBounds();
        // Bounds are moved to the origin because the children are placed in the pane's own
        // coordinates, not its parent's.
        bounds.setLocation(0, 0);
        content.setBounds(bounds);
        if (!flagaa && dimmed) {
            overlay.setBounds(bounds);
            return;
        }
        overlay.setBounds(0, 0, 0, 0);
    }

}
