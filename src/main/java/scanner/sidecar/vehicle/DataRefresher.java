package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.data.ContractListener;
import trader.common.data.DataListener;

/**
 * Selects a contract by its conid: the label shows the contract whose details the lookup
 * returned, and the combo lists the clients that a request found; picking one shows its contract.
 */
class DataRefresher extends JPanel {
    private final JLabel m_label = new JLabel();

    private final JComboBox<String> m_clients = new JComboBox<String>();

    private MarketDataContract[] m_clientList = new MarketDataContract[0];

    private MarketDataContract m_contract;

    private boolean m_filling;

    DataRefresher() {
        super(new BorderLayout(5, 0));
        setOpaque(false);
        add(m_label, BorderLayout.CENTER);
        add(m_clients, BorderLayout.EAST);
        m_clients.setVisible(false);
        m_clients.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!m_filling && m_clients.getSelectedIndex() >= 0) {
                    ErrorLog.invokeLater(new ReloadTask(DataRefresher.this, m_clients.getSelectedIndex()));
                }
            }
        });
    }

    /** Looks the contract of the conid up; it is shown once its details came. */
    void setConid(final String conid) {
        final DataCallback callback = new DataCallback(this, conid);
        AppContext.getInstance().getServices().requestDetails(Integer.parseInt(conid), null, new ContractListener() {
            @Override
            public void onContract(MarketDataContract contract) {
                callback.onContractDetails(contract);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** The listener that a request for the clients hands them to. */
    DataListener getClientListener() {
        return new ClientDataForwarder(this);
    }

    MarketDataContract getContract() {
        return m_contract;
    }

    /** The contract whose details came is the selected one. */
    static void applyContract(DataRefresher refresher, MarketDataContract contract) {
        refresher.m_contract = contract;
    }

    /** Shows the selected contract. */
    static void refresh(DataRefresher refresher) {
        MarketDataContract contract = refresher.m_contract;
        refresher.m_label.setText(contract == null ? "" : contract.getDisplayName());
    }

    /** Lays the component out again and fits its window to it. */
    static void updateLayout(DataRefresher refresher) {
        refresher.revalidate();
        Window window = SwingUtilities.getWindowAncestor(refresher);
        if (window != null) {
            window.pack();
        }
        refresher.repaint();
    }

    /** Lists the clients; the combo shows only when there are some. */
    static void refreshClients(DataRefresher refresher, MarketDataContract[] clients) {
        refresher.m_clientList = clients == null ? new MarketDataContract[0] : clients;
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
        for (MarketDataContract client : refresher.m_clientList) {
            model.addElement(client.getDisplayName());
        }
        refresher.m_filling = true;
        refresher.m_clients.setModel(model);
        refresher.m_filling = false;
        refresher.m_clients.setVisible(refresher.m_clientList.length > 0);
        updateLayout(refresher);
    }

    /** The client at the index is the selected contract. */
    static void reload(DataRefresher refresher, int index) {
        if (index >= 0 && index < refresher.m_clientList.length) {
            applyContract(refresher, refresher.m_clientList[index]);
            refresh(refresher);
        }
    }
}
