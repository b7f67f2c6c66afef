package feature.font.ui;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;

import java.awt.Font;
import java.awt.Point;

import javax.swing.JButton;

import jclient.AppContext;
import jclient.FontListener;
import jclient.MainWindow;

import belvalio.ScaleFactor;

/**
 * Toolbar button that opens the font-size popup. It keeps its glyph fonts and scale in step with
 * the toolbar font type.
 */
public class FontSizeAdjustmentButton extends JButton {

    private final static FontType fontType = FontType.MAIN_TOOLBAR;
    private FontSizePopup popup;
    private final ButtonStyle style;
    /**
     * Until the first font change, the scale is ScaleFactor.NULL and the fonts come straight from
     * the toolbar font type.
     */
    private ScaleFactor scaleFactor = ScaleFactor.NULL;
    private Font smallFont = fontType.smallerFont();
    private Font largeFont = fontType.largeFont();
    private final FontListener fontListener = new FontScaleListener(this);
    // Shared flag that inverts several branches of this package when set.
    public static boolean flipped;

    public static FontSizeAdjuster getFontController() {
        return AppContext.getInstance().getFontSizeAdjuster();
    }

    public FontSizeAdjustmentButton() {
        this(new ButtonStyle());
    }

    public FontSizeAdjustmentButton(final ButtonStyle style) {
        // "AA" is only the model text; the UI paints its own glyphs.
        super("AA");
        this.style = style;
        this.setUI(new FontSizeAdjustmentButton$ButtonUI(this, null));
        this.setOpaque(false);
        this.setBorder(null);
        this.setFocusable(false);
        this.setForeground(ButtonStyle.getColor(style));
        this.putClientProperty("CUSTOM_COLOR_KEY", Boolean.TRUE);
        // Highlighted styles open the popup on a click, and all others open it on hover.
        if (this.style.isHighlighted()) {
            this.addActionListener(new PopupClickListener(this));
        } else {
            this.addMouseListener(new PopupHoverListener(this));
        }
        // Registers with the shared adjuster so that later toolbar font changes reach this button.
        getFontController().addListener(fontType, fontListener);
    }

    // Hides the popup when it is shown, otherwise positions and shows it.
    private void showPopup() {
        final boolean flipped = FontSizeAdjustmentButton.flipped;
        FontSizePopup popup = this.popup;
        if (!flipped) {
            if (popup == null) {
                // The popup is created on first use and parented to the main frame. Its focus
                // listener hides it when focus leaves.
                this.popup = new FontSizePopup(MainWindow.getFrame());
                this.popup.addWindowFocusListener(new PopupFocusListener(this));
            }
            popup = this.popup;
        }
        if (!flipped) {
            if (popup.isVisible()) {
                this.popup.setVisible(false);
                if (!flipped) {
                    return;
                }
            }
            // The popup is positioned before fonts are applied and it is shown. applyFontAndScale
            // then resizes it to its content.
            this.positionPopup();
            this.popup.applyFontAndScale(fontType.biggerFont(), this.scaleFactor);
            this.popup.setVisible(true);
            popup = this.popup;
        }
        // Requests focus so the popup's key listener receives keystrokes.
        popup.requestFocus();
    }

    private void positionPopup() {
        final Point origin = this.getLocationOnScreen();
        // Overlaps the button's bottom edge by one pixel and indents by 4. A button at (100, 50)
        // with height 24 gives (104, 73).
        origin.y += this.getHeight() - 1;
        origin.x += 4;
        this.popup.setLocation(origin.x, origin.y);
    }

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
}
