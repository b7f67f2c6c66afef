package scanner.filter;

import java.text.ParseException;

import javax.swing.JComponent;

import jutils.ErrorLog;

import trader.common.document.DocumentFormat;
import trader.common.document.NumericDocument;

/**
 * A field that holds a number typed into a numeric editor.
 */
public abstract class AbstractNumberField extends AbstractField {
    /**
     * The bound the server suggests for the value, shown as the editor's hint.
     */
    private String m_bound;

    public String getBound() {
        return m_bound;
    }

    @Override
    protected JComponent createEditor() {
        // the value is shown as the filter formats it, in groups of thousands
        DocumentFormat editor = new DocumentFormat(new NumericDocument(0, false, true, NumericDocument.ANY_DECIMALS), 8);
        editor.setHorizontalAlignment(DocumentFormat.RIGHT);
        if (ErrorLog.isNotBlank(m_bound)) {
            editor.setHint(m_bound, DocumentFormat.RIGHT);
        }
        return editor;
    }

    protected DocumentFormat getDocument() {
        return (DocumentFormat) getEditor();
    }

    @Override
    public String getValueText() {
        String text = getDocument().getText();
        return text == null ? "" : text.replace(",", "").trim();
    }

    @Override
    public void setValueText(String text) {
        getDocument().setText(text == null ? "" : text);
    }

    /**
     * Empty is valid; otherwise the text must be a number this field takes.
     */
    @Override
    public boolean isValid() {
        String text = getValueText();
        if (text.isEmpty()) {
            return true;
        }
        try {
            return accepts(numberFormat.parse(text).doubleValue());
        } catch (ParseException e) {
            return false;
        }
    }

    protected boolean accepts(double value) {
        return true;
    }
}
