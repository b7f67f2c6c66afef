package veldaren.switchcomponent;

/**
 * One option of a switch: its code, the text of its button, a short text and whether it is
 * selected.
 */
public class SwitchOption
{
    private final String m_code;
    private final String m_text;
    private final String m_shortText;
    private boolean m_selected;
    private String m_tooltip;

    public SwitchOption(String code, String text, String shortText, boolean selected)
    {
        m_code = code;
        m_text = text;
        m_shortText = shortText;
        m_selected = selected;
    }

    /**
     * An option whose code is its text.
     */
    public SwitchOption(String text, String shortText)
    {
        this(text, text, shortText, false);
    }

    public String getCode()
    {
        return m_code;
    }

    public String getText()
    {
        return m_text;
    }

    public boolean isSelected()
    {
        return m_selected;
    }

    void setSelected(boolean selected)
    {
        m_selected = selected;
    }

    public String getTooltip()
    {
        return m_tooltip != null ? m_tooltip : m_shortText;
    }

    public void setTooltip(String tooltip)
    {
        m_tooltip = tooltip;
    }

    @Override
    public String toString()
    {
        return m_text;
    }
}
