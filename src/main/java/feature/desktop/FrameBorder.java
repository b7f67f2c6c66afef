/*
 * Paints a fixed-width border around a desktop frame, built from nested one-pixel rectangles. The
 * outer band uses the anchor window background colour. The inner rings use white when the frame's
 * content window has sidecars. Otherwise they use the selected colour when the frame is selected
 * with a focused group member, highlighted, or being dragged, and the unselected colour in every
 * other case. Corners are painted last, and the caller's colour and stroke are restored.
 */
package feature.desktop;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;

import javax.swing.UIManager;
import javax.swing.border.Border;

import veldaren.plaf.BladeRootPaneUI;
import veldaren.plaf.BaseColumnStyle;
import veldaren.sidecar.SidecarWindow;

import obtator.veldaren.plaf.TextPainter;

final class FrameBorder implements Border {

    private final Insets insets;
    private final int thickness;
    final DesktopFrame frame;

    /** {@inheritDoc} */
    @Override
    public boolean isBorderOpaque() {
        return true;
    }

    @Override
    public Insets getBorderInsets(final Component c) {
        return insets;
    }

    public FrameBorder(final DesktopFrame frame) {
        this.frame = frame;
        // Thickness is the root pane UI's border width plus one; a width of 4 gives 5-pixel insets
        // on every side.
        thickness = ((BladeRootPaneUI) frame.getRootPane().getUI()).getBorderWidth() + 1;
        insets = new Insets(thickness, thickness, thickness, thickness);
    }

    @Override
    public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int w, final int h) {
        Graphics2D g2d = (Graphics2D) g;

        Color oldColor = g2d.getColor();
        Stroke oldStroke = g2d.getStroke();
        g2d.setColor(BaseColumnStyle.getColor("MosaicUIColors.anchorWindowBg"));
        g2d.setStroke(new BasicStroke(1));

        for (int i = 0; i < thickness; i ++) {
            g.drawRect(x + i, y + i, w - i - i - 1, h - i - i - 1);
        }

        boolean isSelected = frame.isFrameSelected();
        isSelected = isSelected
                && frame.getFrameGroup().hasFocusedMember();

        boolean sidecared = SidecarWindow.getSidecars(frame.getContentWindow()).size() > 0;
        Color borderColor = sidecared
                ? Color.WHITE
                : UIManager.getColor(isSelected
                || DesktopFrame.isHighlighted(frame)
                || ((JtsDragFriendlyFrameUI) frame.getUI()).isDragging()
                    ? "RootPane.selectedBorderColor"
                    : "RootPane.unselectedBorderColor");
        g2d.setColor(borderColor);
        // Starting at 2 leaves the two outermost rings in the background colour; with thickness 5,
        // rings 2 to 4 get the state colour.
        for (int i = 2; i < thickness; i ++) {
            g2d.drawRect(x + i, y + i, w - i - i - 1, h - i - i - 1);
        }
        int arc = 6;
        TextPainter.paintCorners(g2d, x + 1, y + 1, w - 2, h - 2, arc);

        g2d.setStroke(oldStroke);
        g2d.setColor(oldColor);
    }
}
