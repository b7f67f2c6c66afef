package scanner.filter;

import javax.swing.JComponent;

import trader.common.document.DocumentFormat;

/**
 * A field that holds a whole number from its minimum up to its maximum.
 */
public class IntField extends AbstractNumberField {
    private int m_min;

    private int m_max = Integer.MAX_VALUE;

    @Override
    protected JComponent createEditor() {
        DocumentFormat editor = (DocumentFormat) super.createEditor();
        editor.setDocument(new BoundedIntValidator(this, 10, m_min < 0, false, m_min, m_max, m_min));
        return editor;
    }

    @Override
    protected boolean accepts(double value) {
        return value == Math.rint(value) && value >= m_min && value <= currentMax(this);
    }

    /**
     * The largest value the field takes now.
     */
    static int currentMax(IntField field) {
        return field.m_max;
    }
}
