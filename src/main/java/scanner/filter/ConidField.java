package scanner.filter;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldView;
import scanner.filter.ui.IFilterUI;

import trader.common.PopupException;

/**
 * A field that holds contract ids, separated by commas.
 */
public class ConidField extends AbstractField {
    @Override
    protected JComponent createEditor() {
        return new JTextField(12);
    }

    @Override
    public String getValueText() {
        return normalize(((JTextField) getEditor()).getText());
    }

    @Override
    public void setValueText(String text) {
        ((JTextField) getEditor()).setText(text);
    }

    @Override
    public boolean isValid() {
        return isValidText(((JTextField) getEditor()).getText());
    }

    @Override
    public FieldView createView(IFilterUI.FilterView view, FilterContext context, AdvancedFilter filter,
            FilterEditListener listener) {
        JTextField textField = (JTextField) getEditor();
        TextFieldFilter fieldView = new TextFieldFilter(this, textField, this, textField);
        fieldView.load(filter);
        FieldFocusHandler handler = new FieldFocusHandler(this, fieldView, listener);
        textField.addFocusListener(handler);
        textField.addKeyListener(handler);
        return fieldView;
    }

    /**
     * Writes the ids typed into the text field into the query.
     *
     * @return true if the query changed
     * @throws PopupException if the text holds something else than ids
     */
    boolean matchesField(JTextField textField, AdvancedFilter filter) throws PopupException {
        if (!isValidText(textField.getText())) {
            throw new PopupException(getLabel(), textField);
        }
        return filter.putValue(getKey(), normalize(textField.getText()));
    }

    private static boolean isValidText(String text) {
        for (String id : ErrorLog.split(normalize(text), ",")) {
            if (!id.matches("\\d+")) {
                return false;
            }
        }
        return true;
    }

    private static String normalize(String text) {
        return text == null ? "" : text.replaceAll("[\\s;]+", ",").replaceAll(",+", ",").replaceAll("^,|,$", "");
    }
}
