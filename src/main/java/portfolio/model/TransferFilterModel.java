package portfolio.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;

import ji18n.Language;

import trader.common.qfilter.TitledFilterField;

/**
 * The contracts of a positions transfer whose symbol holds the text of the filter field, in the
 * order of the wizard's mark prices.
 */
class TransferFilterModel extends AbstractListModel<AccountRates> {
    final PositionsTransferWizard wizard;
    private final JTextField m_text = new JTextField(10);
    private final TitledFilterField m_field;
    private List<AccountRates> m_items = new ArrayList<AccountRates>();

    TransferFilterModel(PositionsTransferWizard wizard) {
        this.wizard = wizard;
        m_field = new TitledFilterField(m_text, Language.get("Symbol")) {
            @Override
            protected JComponent createButton() {
                JButton clear = new JButton("x");
                clear.addActionListener(event -> m_text.setText(""));
                return clear;
            }
        };
        m_field.addFieldListener(new FilterListener(this, wizard));
        filter();
    }

    /** The field whose text filters the contracts. */
    JComponent getField() {
        return m_field;
    }

    @Override
    public int getSize() {
        return m_items.size();
    }

    @Override
    public AccountRates getElementAt(int index) {
        return m_items.get(index);
    }

    private void filter() {
        String text = m_text.getText().trim().toUpperCase(Locale.ROOT);
        List<AccountRates> items = new ArrayList<AccountRates>();
        for (Object rates : PositionsTransferWizard.getMarkPrices(wizard).values()) {
            String symbol = ((AccountRates) rates).getContract().getSymbol();
            if (text.isEmpty() || (symbol != null && symbol.toUpperCase(Locale.ROOT).contains(text))) {
                items.add((AccountRates) rates);
            }
        }
        int old = m_items.size();
        m_items = items;
        if (old > 0) {
            fireIntervalRemoved(this, 0, old - 1);
        }
        if (!items.isEmpty()) {
            fireIntervalAdded(this, 0, items.size() - 1);
        }
    }

    static void onFilterChanged(TransferFilterModel model) {
        model.filter();
    }
}
