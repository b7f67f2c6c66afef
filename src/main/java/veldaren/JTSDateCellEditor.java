package veldaren;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * The cell editor of a date column: the date is edited as text in the editor's format, and the
 * value is the date that the text stands for, or null when the text is no date.
 */
public class JTSDateCellEditor extends DefaultCellEditor
{
    private final DateFormat m_format;

    private JTSDateCellEditor(String pattern)
    {
        super(new JTextField());
        m_format = new SimpleDateFormat(pattern);
        m_format.setLenient(false);
        delegate = new EditorDelegate()
        {
            @Override
            public void setValue(Object value)
            {
                ((JTextField) editorComponent).setText(value instanceof Date ? m_format.format((Date) value) : value == null ? "" : value.toString());
            }

            @Override
            public Object getCellEditorValue()
            {
                String text = ((JTextField) editorComponent).getText().trim();
                try {
                    return text.isEmpty() ? null : m_format.parse(text);
                }
                catch (ParseException e) {
                    return null;
                }
            }
        };
        ((JTextField) editorComponent).addActionListener(delegate);
    }

    public static JTSDateCellEditor newDateEditorInstance()
    {
        return new JTSDateCellEditor("yyyyMMdd");
    }

    public static JTSDateCellEditor newDateTimeEditorInstance()
    {
        return new JTSDateCellEditor("yyyyMMdd HH:mm:ss");
    }
}
