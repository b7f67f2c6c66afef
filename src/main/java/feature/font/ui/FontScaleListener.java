/*
 * Refreshes one button's cached scale factor and fonts whenever the main toolbar font changes. The
 * small font becomes the font type's smaller bold font, the large font is derived from it at 1.3
 * times its size, and the button's own font is reset.
 */
package feature.font.ui;

import java.awt.Font;

import jclient.FontListener;

class FontScaleListener implements FontListener {

    final FontSizeAdjustmentButton button;

    FontScaleListener(final FontSizeAdjustmentButton button) {
        this.button = button;
    }

    @Override
    public void fontChanged(Font currentTypeFont) {
        FontSizeAdjustmentButton.setScaleFactor(button, FontSizeAdjustmentButton.getFontType().calculateScaleFactor());
        FontSizeAdjustmentButton.setSmallFont(button, FontSizeAdjustmentButton.getFontType().smallerBoldFont());
        // Example: a 10 pt small font yields a 13 pt large font.
        final float largeSize = FontSizeAdjustmentButton.getSmallFont(button).getSize2D() * 1.3f;
        FontSizeAdjustmentButton.setLargeFont(button, FontSizeAdjustmentButton.getSmallFont(button).deriveFont(largeSize));
        button.setFont(FontSizeAdjustmentButton.getFontType().font());
    }
}
