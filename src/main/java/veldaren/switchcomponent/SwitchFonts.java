package veldaren.switchcomponent;

import java.awt.Font;

/**
 * The fonts of switch buttons: a font for Chinese, Japanese and Korean text and the default one.
 */
public final class SwitchFonts
{
    public static final Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
    public static final Font CJK_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    private SwitchFonts()
    {
    }
}
