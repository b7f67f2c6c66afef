package portfolio.model;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jutils.UiSupport;

/**
 * The contracts of a positions transfer, filtered by symbol; the ones selected in the list are
 * marked on their mark prices.
 */
class TransferPanel extends JPanel {
    private final JList<AccountRates> m_list;

    TransferPanel(PositionsTransferWizard wizard) {
        super(new BorderLayout());
        TransferFilterModel model = new TransferFilterModel(wizard);
        m_list = new JList<AccountRates>(model);
        m_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        m_list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                    boolean focused) {
                AccountRates rates = (AccountRates) value;
                double price = AccountRates.accessPrice(rates);
                String text = rates.getContract().getSymbol() + "  "
                        + (price == Double.MAX_VALUE ? "-" : PositionsTransferWizard.atLeastMinimum(price));
                return super.getListCellRendererComponent(list, text, index, selected, focused);
            }
        });
        m_list.addListSelectionListener(new SelectionListener(this, wizard));
        add(model.getField(), BorderLayout.NORTH);
        add(new JScrollPane(m_list), BorderLayout.CENTER);
    }

    /** What brings the windows up to date once the selection changed. */
    UiSupport getController() {
        return UiSupport.instance;
    }

    static JList<AccountRates> getList(TransferPanel panel) {
        return panel.m_list;
    }
}
