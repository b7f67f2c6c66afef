package veldaren;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table renderer of text with an alignment; subclasses may change the text shown.
 */
public class TextRenderer extends DefaultTableCellRenderer
{
    public TextRenderer(int alignment)
    {
        setHorizontalAlignment(alignment);
    }

    /**
     * The text shown for the value's text; the text itself by default.
     */
    protected String formatText(String text)
    {
        return text;
    }

    @Override
    protected void setValue(Object value)
    {
        setText(value == null ? "" : formatText(value.toString()));
    }
}
