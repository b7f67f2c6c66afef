/*
 * Toolbar button labelled with a small and a large "A" that toggles a font-size popup. A
 * highlighted style wires a click listener and any other style a mouse listener. A
 * FontScaleListener registered with the adjuster rewrites the cached scale factor and the small
 * and large fonts, and the nested UI reads these for sizing and text painting. The popup is
 * created lazily on the first toggle and reused afterwards.
 */
package feature.font.ui;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

import jclient.AppContext;
import jclient.FontListener;
import jclient.MainWindow;

import belvalio.ScaleFactor;

import veldaren.plaf.BladeButtonUI;
import veldaren.plaf.ToolbarButtonPainter;
import veldaren.plaf.TwoToneBorder;

import obtator.jutils.ExceptionCauses;

public class FontSizeAdjustmentButton extends JButton {

    /**
     * Shared by every instance; it supplies the initial fonts here and the fonts the listener
     * reloads.
     */
    private final static FontType fontType = FontType.MAIN_TOOLBAR;
    /**
     * Null until the first toggle creates it in showPopup.
     */
    private FontSizePopup popup;
    private final ButtonStyle style;
    /**
     * Stays NULL until the font listener fires for the first time.
     */
    private ScaleFactor scaleFactor = ScaleFactor.NULL;
    private Font smallFont = fontType.smallerFont();
    private Font largeFont = fontType.largeFont();
    private final FontListener fontListener = new FontScaleListener(this);
    // Shared flag that inverts several branches of this package when set.
    public static boolean flipped;

    /**
     * Looks the adjuster up from the application context on every call instead of caching it.
     */
    public static FontSizeAdjuster getFontController() {
        return AppContext.getInstance().getFontSizeAdjuster();
    }

    public FontSizeAdjustmentButton() {
        this(new ButtonStyle());
    }

    public FontSizeAdjustmentButton(final ButtonStyle style) {
        super("AA");
        this.style = style;
        // The two-argument constructor ignores its second argument and forwards to the
        // one-argument form.
        this.setUI(new ButtonUI(this, null));
        this.setOpaque(false);
        this.setBorder(null);
        this.setFocusable(false);
        // The foreground comes from the style, white by default.
        this.setForeground(ButtonStyle.getColor(style));
        this.putClientProperty("CUSTOM_COLOR_KEY", Boolean.TRUE);
        // Exactly one trigger is installed: a click listener for a highlighted style, a mouse
        // listener otherwise.
        if (this.style.isHighlighted()) {
            this.addActionListener(new PopupClickListener(this));
        } else {
            this.addMouseListener(new PopupHoverListener(this));
        }
        // Until the listener first fires, the fonts from the field initializers and the NULL scale
        // factor are used.
        getFontController().addListener(fontType, fontListener);
    }

    // Hides the popup when it is shown, otherwise positions and shows it.
    private void showPopup() {
        // With the shared flag clear, the popup is built on first use and its focus listener is
        // attached only then, so later calls reuse the same window and listener.
        final boolean flipped = FontSizeAdjustmentButton.flipped;
        FontSizePopup popup = this.popup;
        if (!flipped) {
            if (popup == null) {
                this.popup = new FontSizePopup(MainWindow.getFrame());
                this.popup.addWindowFocusListener(new PopupFocusListener(this));
            }
            popup = this.popup;
        }
        if (!flipped) {
            // A toggle while the popup is visible only hides it and returns without requesting
            // focus.
            if (popup.isVisible()) {
                this.popup.setVisible(false);
                if (!flipped) {
                    return;
                }
            }
            // The order matters: position first, then apply fonts, which also resizes the window,
            // then show it; focus is requested last.
            this.positionPopup();
            this.popup.applyFontAndScale(fontType.biggerFont(), this.scaleFactor);
            this.popup.setVisible(true);
            popup = this.popup;
        }
        popup.requestFocus();
    }

    private void positionPopup() {
        // Puts the popup 4 px to the right of the button and overlapping its bottom edge by one
        // pixel; a button at screen (100, 50) with height 24 places it at (104, 73).
        final Point origin = this.getLocationOnScreen();
        origin.y += this.getHeight() - 1;
        origin.x += 4;
        this.popup.setLocation(origin.x, origin.y);
    }

    /**
     * These package-level accessors let the listeners and the nested UI reach private state; the
     * setters return the value they store.
     */
    static ScaleFactor setScaleFactor(final FontSizeAdjustmentButton button, final ScaleFactor scaleFactor) {
        button.scaleFactor = scaleFactor;
        return scaleFactor;
    }

    static FontType getFontType() {
        return fontType;
    }

    static Font setSmallFont(final FontSizeAdjustmentButton button, final Font smallFont) {
        button.smallFont = smallFont;
        return smallFont;
    }

    static Font getSmallFont(final FontSizeAdjustmentButton button) {
        return button.smallFont;
    }

    static Font setLargeFont(final FontSizeAdjustmentButton button, final Font largeFont) {
        button.largeFont = largeFont;
        return largeFont;
    }

    static void togglePopup(final FontSizeAdjustmentButton button) {
        button.showPopup();
    }

    static FontSizePopup getPopup(final FontSizeAdjustmentButton button) {
        return button.popup;
    }

    static ButtonStyle getStyle(final FontSizeAdjustmentButton button) {
        return button.style;
    }

    static ScaleFactor getScaleFactor(final FontSizeAdjustmentButton button) {
        return button.scaleFactor;
    }

    static Font getLargeFont(final FontSizeAdjustmentButton button) {
        return button.largeFont;
    }

    /**
     * Look-and-feel delegate bound to one button; it reads that button's style, scale factor and
     * fonts on every call, so values written by the font listener take effect on the next layout
     * or paint.
     */
    static class ButtonUI
        extends BladeButtonUI
    {
        final FontSizeAdjustmentButton owner;

        private ButtonUI(final FontSizeAdjustmentButton owner) {
            super();
            this.owner = owner;
        }

        // Highlighted while the style is active, otherwise only on rollover.
        @Override
        protected boolean isHighlighted(final JComponent component) {
            boolean highlighted = FontSizeAdjustmentButton.getStyle(owner).isActive();
            if (!FontSizeAdjustmentButton.flipped) {
                if (highlighted) {
                    return true;
                }
                highlighted = ((AbstractButton)component).getModel().isRollover();
            }
            return highlighted;
        }

        @Override
        public Dimension getPreferredSize(final JComponent c) {
            // Adds a scaled 19 px to the width and 6 px to the height; if the scale factor returns
            // its input unchanged, a 20x16 base becomes 39x22.
            final Dimension pref = super.getPreferredSize(c);
            pref.width += FontSizeAdjustmentButton.getScaleFactor(owner).scaleHorizontal(19);
            pref.height += FontSizeAdjustmentButton.getScaleFactor(owner).scaleVertical(6);
            return pref;
        }

        /**
         * Builds a new border on each call from the toolbar button's lightest and darkest UI
         * colors.
         */
        protected Border createBorder() {
            return new TwoToneBorder(UIManager.getColor("ToolBarButton.lightest"), UIManager.getColor("ToolBarButton.darkest"));
        }

        @Override
        public void paint(final Graphics g, final JComponent c) {
            final boolean flipped = FontSizeAdjustmentButton.flipped;
            if (!flipped) {
                // Custom background only for an active style: on rollover or press, a vertical
                // gradient fills the area inside a 1 px margin and the two-tone border is drawn,
                // then the toolbar painter runs.
                if (FontSizeAdjustmentButton.getStyle(owner).isActive()) {
                    final AbstractButton button = (AbstractButton)c;
                    if (!flipped) {
                        if (button.getModel().isRollover() || button.getModel().isPressed()) {
                            final Graphics2D g2 = (Graphics2D)g;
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
            // The superclass paint runs in every case, on top of any custom background.
            super.paint(g, c);
        }

        // Draws a small "A" followed by a large "A", both aligned to a common baseline.
        @Override
        protected void paintText(final Graphics g, final AbstractButton b, final Rectangle textRect, final String text) {
            final boolean flipped = FontSizeAdjustmentButton.flipped;
            // Vertical placement comes from the font sizes; small_y is the text rectangle's height
            // minus the small font size.
            final int small_y = (int)(textRect.height - FontSizeAdjustmentButton.getSmallFont(owner).getSize2D());
            int baselineShift = FontSizeAdjustmentButton.getLargeFont(owner).getSize();
            if (!flipped) {
                // A large font above 20 pt moves the shared baseline down by one scaled pixel;
                // otherwise there is no shift.
                baselineShift = ((baselineShift > 20) ? FontSizeAdjustmentButton.getScaleFactor(owner).scaleVertical(1) : 0);
            }
            final int common_y = small_y + baselineShift;
            // The rectangle is changed in place, so this left shift and the later 8 px step add up
            // from the original x.
            textRect.x -= FontSizeAdjustmentButton.getScaleFactor(owner).scaleHorizontal(1);
            int smallDrop = FontSizeAdjustmentButton.getSmallFont(owner).getSize();
            if (!flipped) {
                // A small font under 10 pt drops one extra pixel.
                smallDrop = ((smallDrop < 10) ? 1 : 0);
            }
            textRect.y = common_y + smallDrop;
            g.setFont(FontSizeAdjustmentButton.getSmallFont(owner));
            super.paintText(g, b, textRect, "A");
            textRect.x += FontSizeAdjustmentButton.getScaleFactor(owner).scaleHorizontal(8);
            // The large A is raised by the size difference so both glyphs share a baseline.
            // Example: height 20, small 10, large 13 gives small_y 10, shift 0, common_y 10, the
            // small A at y 10 and the large A at y 7, 8 scaled px to the right.
            textRect.y = common_y - (int)(FontSizeAdjustmentButton.getLargeFont(owner).getSize2D() - FontSizeAdjustmentButton.getSmallFont(owner).getSize2D());
            g.setFont(FontSizeAdjustmentButton.getLargeFont(owner));
            super.paintText(g, b, textRect, "A");
            if (flipped) {
                int counter = ExceptionCauses.counter;
                counter++;
                ExceptionCauses.counter = counter;
            }
        }

        ButtonUI(final FontSizeAdjustmentButton owner, final FontScaleListener listener) {
            this(owner);
        }
    }
}
