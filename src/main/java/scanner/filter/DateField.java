package scanner.filter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A field that holds a date, written into the query as yyyyMMdd.
 */
public class DateField extends AbstractField {
    private static final String PATTERN = "yyyyMMdd";

    @Override
    protected JComponent createEditor() {
        return new JTextField(8);
    }

    @Override
    public String getValueText() {
        String text = ((JTextField) getEditor()).getText();
        return text == null ? "" : text.trim();
    }

    @Override
    public void setValueText(String text) {
        ((JTextField) getEditor()).setText(text == null ? "" : text);
    }

    @Override
    public boolean isValid() {
        String text = getValueText();
        if (text.isEmpty()) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        format.setLenient(false);
        try {
            format.parse(text);
            return text.length() == PATTERN.length();
        } catch (ParseException e) {
            return false;
        }
    }
}
