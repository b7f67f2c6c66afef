package veldaren.plaf;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicRadioButtonUI;

import feature.font.FontType;

/**
 * A radio button UI that gives the button the font of a font type.
 */
public class FontTypeAwareRadioButtonUI extends BasicRadioButtonUI
{
    private final FontType m_fontType;

    public FontTypeAwareRadioButtonUI(FontType fontType)
    {
        m_fontType = fontType;
    }

    @Override
    protected void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);
        if (m_fontType != null)
            b.setFont(m_fontType.font());
    }
}
