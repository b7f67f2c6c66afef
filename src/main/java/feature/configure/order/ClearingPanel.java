package feature.configure.order;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import feature.clearing.ClearingAccounts;

import belvalio.OrderDefault;

import jalrotor.def.AccountSpec;

import norrivio.attribs.Clearing;

import jclient.AppContext;

/**
 * The clearing choices of the order defaults: the clearing account, among the session's
 * clearing accounts, and who clears.
 */
class ClearingPanel {
    private static final String[] CLEARING_TYPES = { "IB", "Away", "PTA" };

    private final JComboBox<String> m_accountBox = new JComboBox<String>();
    private final JComboBox<String> m_clearingBox = new JComboBox<String>(CLEARING_TYPES);

    /** The listener, when there is one, is told of each choice. */
    ClearingPanel(ActionListener listener) {
        for (String accountId : AppContext.getInstance().getAccountStore().getAccountIds()) {
            if (ClearingAccounts.isClearing(accountId)) {
                m_accountBox.addItem(accountId);
            }
        }
        if (listener != null) {
            m_accountBox.addActionListener(listener);
            m_clearingBox.addActionListener(listener);
        }
    }

    /** Shows the clearing account and type of the order default. */
    void load(OrderDefault orderDefault) {
        m_accountBox.setSelectedItem(orderDefault.getClearingAccount());
        Clearing clearing = orderDefault.getClearing();
        m_clearingBox.setSelectedItem(clearing != null ? clearing.getType() : CLEARING_TYPES[0]);
    }

    /** The chosen clearing account; no account while none is chosen. */
    AccountSpec getSelectedAccount() {
        String accountId = (String) m_accountBox.getSelectedItem();
        return accountId != null ? new AccountSpec(accountId) : AccountSpec.NONE;
    }

    /** Who clears: the chosen type; the clearing account is kept apart from it. */
    Clearing getClearing() {
        return Clearing.of(null, (String) m_clearingBox.getSelectedItem());
    }

    static JComboBox<String> getAccountBox(ClearingPanel panel) {
        return panel.m_accountBox;
    }

    static JComboBox<String> getClearingBox(ClearingPanel panel) {
        return panel.m_clearingBox;
    }
}
