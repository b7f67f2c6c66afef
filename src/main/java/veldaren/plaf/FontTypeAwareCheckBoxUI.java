package veldaren.plaf;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.plaf.basic.BasicCheckBoxUI;

import feature.font.FontType;

/**
 * A check box UI that gives the check box the font of a font type, and a check box icon of the
 * size of that font.
 */
public class FontTypeAwareCheckBoxUI extends BasicCheckBoxUI
{
    /**
     * How the third, intermediate state of a tristate check box is drawn.
     */
    public enum IntermediateRenderMode
    {
        RECTANGLE
    }

    private FontType m_fontType;

    public FontTypeAwareCheckBoxUI(FontType fontType)
    {
        m_fontType = fontType;
    }

    public FontTypeAwareCheckBoxUI(FontType fontType, IntermediateRenderMode mode)
    {
        this(fontType);
    }

    /** The box is drawn at the size of the font type from now on. */
    public void applyFont(FontType fontType)
    {
        m_fontType = fontType;
    }

    @Override
    protected void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);
        if (m_fontType != null)
            b.setFont(m_fontType.font());
        b.setIconTextGap(getIconGap());
    }

    @Override
    public Icon getDefaultIcon()
    {
        return new PlainCheckBoxIcon(this);
    }

    /**
     * The size of the box of the check box.
     */
    protected int getFontSize()
    {
        return m_fontType != null ? m_fontType.font().getSize() : 12;
    }

    protected int getIconGap()
    {
        return getFontSize() / 4;
    }

    protected int getIconSpace()
    {
        return getFontSize() + getIconGap();
    }
}
