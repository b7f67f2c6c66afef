package pelbetec;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import trader.common.PopupException;
import trader.common.tag.GlobalResorces;
import trader.common.tag.TimeTagLabels;

/**
 * Edits the contract that a create contract order action orders: its conid, exchange, symbol and
 * description.
 */
class ContractPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JTextField m_conid = new JTextField(10);
    private final JTextField m_exchange = new JTextField(10);
    private final JTextField m_symbol = new JTextField(10);
    private final JTextField m_description = new JTextField(20);

    ContractPanel(CreateContractOrderAction action) {
        super(new GridLayout(0, 2, 5, 5));
        addRow("Conid", m_conid);
        addRow("Exchange", m_exchange);
        addRow("Symbol", m_symbol);
        addRow("Description", m_description);
        if (action.getConid() > 0) {
            m_conid.setText(String.valueOf(action.getConid()));
        }
        m_exchange.setText(action.getExchange());
        m_symbol.setText(action.getSymbol());
        m_description.setText(action.getDescription());
    }

    private void addRow(String key, JTextField field) {
        add(new JLabel(Language.get(key)));
        add(field);
    }

    /**
     * @param side the side of the order, 1 to buy and 2 to sell
     */
    void setSide(int side) {
        setBorder(BorderFactory.createTitledBorder(
            (side == 2 ? GlobalResorces.SELL : TimeTagLabels.BUY).getText()));
    }

    /**
     * @return true if the input names a contract
     * @throws PopupException on a conid that is not a positive number or a missing exchange
     */
    boolean validateInput() throws PopupException {
        if (parseConid() <= 0) {
            throw PopupException.forComponent("The conid must be a positive number", m_conid);
        }
        if (m_exchange.getText().trim().isEmpty()) {
            throw PopupException.forComponent("The exchange is missing", m_exchange);
        }
        return true;
    }

    /**
     * Copies the input to the action.
     *
     * @param validate true to copy only valid input
     * @return false if the input was not valid and nothing was copied
     */
    boolean applyTo(CreateContractOrderAction action, boolean validate) {
        if (validate) {
            try {
                validateInput();
            } catch (PopupException e) {
                return false;
            }
        }
        action.setConid(parseConid());
        action.setExchange(m_exchange.getText().trim());
        action.setSymbol(m_symbol.getText().trim());
        action.setDescription(m_description.getText().trim());
        return true;
    }

    private int parseConid() {
        try {
            return Integer.parseInt(m_conid.getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
