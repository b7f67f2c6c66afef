package feature.font.ui;

import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

import veldaren.plaf.BladeButtonUI;
import veldaren.plaf.ToolbarButtonPainter;
import veldaren.plaf.TwoToneBorder;

import obtator.jutils.ExceptionCauses;

/**
 * Look and feel for the font-size button. It paints a small and a large "A" in place of the button
 * text. Fonts and scale are read from the owner on every call, so a font change shows on the next
 * paint.
 */
class FontSizeAdjustmentButton$ButtonUI
    extends BladeButtonUI
{
    final FontSizeAdjustmentButton owner;

    private FontSizeAdjustmentButton$ButtonUI(final FontSizeAdjustmentButton owner) {
        super();
        this.owner = owner;
    }

    // Highlighted while the style is active, otherwise only on rollover.
    @Override
    protected boolean isHighlighted(final JComponent component) {
        boolean b = FontSizeAdjustmentButton.getStyle(owner).isActive();
        if (!FontSizeAdjustmentButton.flipped) {
            if (b) {
                return true;
            }
            b = ((AbstractButton)component).getModel().isRollover();
        }
        return b;
    }
    
    @Override
    public Dimension getPreferredSize(final JComponent c) {
        final Dimension pref = super.getPreferredSize(c);
        // Adds room for the wider second glyph and some vertical padding, both scaled. At a factor
        // of 1.0 this adds 19 px of width and 6 px of height.
        pref.width += FontSizeAdjustmentButton.getScaleFactor(owner).scaleHorizontal(19);
        pref.height += FontSizeAdjustmentButton.getScaleFactor(owner).scaleVertical(6);
        return pref;
    }
    
    protected Border createBorder() {
        return new TwoToneBorder(UIManager.getColor("ToolBarButton.lightest"), UIManager.getColor("ToolBarButton.darkest"));
    }
    
    @Override
    public void paint(final Graphics g, final JComponent c) {
        final boolean flipped = FontSizeAdjustmentButton.flipped;
        if (!flipped) {
            // The background and border are only painted while the style is active. Otherwise only
            // the base painting runs.
            if (FontSizeAdjustmentButton.getStyle(owner).isActive()) {
                final AbstractButton button = (AbstractButton)c;
                if (!flipped) {
                    if (button.getModel().isRollover() || button.getModel().isPressed()) {
                        final Graphics2D g2 = (Graphics2D)g;
                        // Vertical gradient from row 1 to height minus 2. It is used only while
                        // the button is under the mouse or pressed.
                        g2.setPaint(new GradientPaint(0.0f, 1.0f, UIManager.getColor("AnchorToolbarButton.lighter"), 0.0f, c.getHeight() - 2, UIManager.getColor("AnchorToolbarButton.darker")));
                        g2.fillRect(1, 1, c.getWidth() - 2, c.getHeight() - 2);
                        this.createBorder().paintBorder(c, g2, 1, 1, c.getWidth() - 1, c.getHeight() - 1);
                    }
                }
                else {
                    this.createBorder().paintBorder(c, g, 1, 1, c.getWidth() - 1, c.getHeight() - 1);
                }
                ToolbarButtonPainter.paint(g, c);
            }
        }
        super.paint(g, c);
    }
    
    // Draws a small "A" followed by a large "A", both aligned to a common baseline.
    @Override
    protected void paintText(final Graphics g, final AbstractButton b, final Rectangle textRect, final String text) {
        final boolean flipped = FontSizeAdjustmentButton.flipped;
        // Baseline offset is the text box height minus the small font size. For example, a height
        // of 20 and a size of 11 give 9.
        final int small_y = (int)(textRect.height - FontSizeAdjustmentButton.getSmallFont(owner).getSize2D());
        int n = FontSizeAdjustmentButton.getLargeFont(owner).getSize();
        if (!flipped) {
            // Large fonts over 20 points move the shared baseline down by one scaled pixel.
            n = ((n > 20) ? FontSizeAdjustmentButton.getScaleFactor(owner).scaleVertical(1) : 0);
        }
        final int common_y = small_y + n;
        final Rectangle rectangle = textRect;
        // textRect is changed in place. The small "A" shifts one scaled pixel left, and the large
        // one later sits 8 scaled pixels right of that.
        rectangle.x -= FontSizeAdjustmentButton.getScaleFactor(owner).scaleHorizontal(1);
        final Rectangle rectangle2 = textRect;
        int y = common_y;
        int n2 = FontSizeAdjustmentButton.getSmallFont(owner).getSize();
        if (!flipped) {
            // Small fonts under 10 points drop the small glyph by one extra pixel. The large glyph
            // is not affected.
            n2 = ((n2 < 10) ? 1 : 0);
        }
        rectangle2.y = y + n2;
        g.setFont(FontSizeAdjustmentButton.getSmallFont(owner));
        super.paintText(g, b, textRect, "A");
        final Rectangle rectangle3 = textRect;
        rectangle3.x += FontSizeAdjustmentButton.getScaleFactor(owner).scaleHorizontal(8);
        // Raises the large glyph by the difference in size so both glyphs share one baseline. With
        // small 10 and large 13, y is common_y - 3.
        textRect.y = common_y - (int)(FontSizeAdjustmentButton.getLargeFont(owner).getSize2D() - FontSizeAdjustmentButton.getSmallFont(owner).getSize2D());
        g.setFont(FontSizeAdjustmentButton.getLargeFont(owner));
        super.paintText(g, b, textRect, "A");
        if (flipped) {
            int counter = ExceptionCauses.counter;
            counter++;
            ExceptionCauses.counter = counter;
        }
    }
    
    /**
     * The listener argument is ignored.
     */
    FontSizeAdjustmentButton$ButtonUI(final FontSizeAdjustmentButton owner, final FontScaleListener listener) {
        this(owner);
    }
}
