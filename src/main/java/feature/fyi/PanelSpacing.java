package feature.fyi;

import java.awt.Insets;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import feature.font.FontType;

/**
 * The borders and paddings of the FYI panels, sized for a 12 point font and scaled to the font
 * of the panels that use them.
 */
class PanelSpacing {

    private static final float BASE_SIZE = 12f;

    static final Border DEFAULT_BORDER = new EmptyBorder(4, 6, 4, 6);
    static final Border PANEL_BORDER = new EmptyBorder(6, 8, 6, 8);
    static final Border CELL_BORDER = new EmptyBorder(2, 4, 2, 4);
    static final Border CHECKBOX_BORDER = new EmptyBorder(0, 4, 0, 0);
    static final Border INSET_BORDER = new EmptyBorder(4, 12, 4, 12);
    static final Border ITEM_BORDER = new EmptyBorder(2, 6, 2, 6);
    static final Border TEXT_BORDER = new EmptyBorder(4, 4, 4, 4);
    static final Border TITLE_BORDER = new EmptyBorder(2, 0, 2, 0);
    static final Insets HEADER_PADDING = new Insets(4, 6, 2, 6);
    static final Insets BUTTON_PADDING = new Insets(2, 8, 2, 8);
    static final Insets CONTENT_PADDING = new Insets(2, 6, 6, 6);

    private final FontType fontType;

    PanelSpacing(FontType fontType) {
        this.fontType = fontType;
    }

    private float factor() {
        return fontType.font().getSize2D() / BASE_SIZE;
    }

    /** The border with its insets scaled to the font; other borders are kept. */
    Border scale(Border border) {
        if (!(border instanceof EmptyBorder)) {
            return border;
        }
        return createBorder(((EmptyBorder) border).getBorderInsets());
    }

    /** An empty border of the padding, scaled to the font. */
    Border createBorder(Insets padding) {
        float f = factor();
        return new EmptyBorder(Math.round(padding.top * f), Math.round(padding.left * f), Math.round(padding.bottom * f),
            Math.round(padding.right * f));
    }
}
