package scanner.filter;

import javax.swing.JComponent;

import scanner.filter.ui.FilterEntry;

/**
 * The amount to invest: a decimal amount shown with the account's currency beside it.
 */
public class InvestmentAmountField extends AbstractField {
    private static final InvestmentAmountSettings SETTINGS = new InvestmentAmountSettings();

    private DoubleField m_amount;

    static InvestmentAmountSettings getSettings() {
        return SETTINGS;
    }

    public DoubleField getAmountField() {
        if (m_amount == null) {
            m_amount = new DoubleField();
        }
        return m_amount;
    }

    @Override
    protected JComponent createEditor() {
        DoubleField amount = getAmountField();
        return new FieldPanel(this, new FilterEntry(amount.getEditor(), amount, true));
    }

    @Override
    public String getValueText() {
        return getAmountField().getValueText();
    }

    @Override
    public void setValueText(String text) {
        getAmountField().setValueText(text);
    }

    @Override
    public boolean isValid() {
        return getAmountField().isValid();
    }
}
