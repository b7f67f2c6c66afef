package feature.configure.order;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import feature.clearing.ClearingAccounts;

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

    static JComboBox<String> getAccountBox(ClearingPanel panel) {
        return panel.m_accountBox;
    }

    static JComboBox<String> getClearingBox(ClearingPanel panel) {
        return panel.m_clearingBox;
    }
}
