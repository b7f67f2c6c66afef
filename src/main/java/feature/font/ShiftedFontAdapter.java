package feature.font;

import java.awt.Font;

/**
 * Font adapter whose font size offset is increased by 2pt
 */
class ShiftedFontAdapter extends FontAdapter
{

    ShiftedFontAdapter(FontType fontType$6, FontType fontType)
    {
        super(fontType);
        owner = fontType$6;
    }

    @Override
    public Font getFontOffset(int sizeOffset)
    {
        // Every offset gets 2 more, so getFontOffset(0) returns a font 2pt larger.
        return super.getFontOffset(sizeOffset + 2);
    }
    final FontType owner;
}
