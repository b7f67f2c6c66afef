package feature.font;

import jclient.FontListener;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Removes the font listener of the font type from the owner on destroy
 */
class FontDisposable implements DerivativeManagerHolder
{

    FontDisposable(FontSizeAdjuster fontSizeAdjuster, FontType fontType, FontListener fontListener)
    {
        owner = fontSizeAdjuster;
        this.fontType = fontType;
        fontSettings = fontListener;
    }

    @Override
    public void destroy()
    {
        // Removes the exact listener registered for this font type, tying its lifetime to this
        // holder.
        owner.removeListener(fontType, fontSettings);
    }

    final FontType fontType;
    final FontListener fontSettings;
    final FontSizeAdjuster owner;
}
