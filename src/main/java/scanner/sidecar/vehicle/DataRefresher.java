package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.Contract2;

/**
 * Selects a contract by its conid: the label shows the contract whose details the lookup
 * returned, and the combo lists the clients that a request found.
 */
class DataRefresher extends JPanel {
    private final JLabel m_label = new JLabel();

    private final JComboBox<String> m_clients = new JComboBox<String>();

    private Contract2[] m_clientList = new Contract2[0];

    private Contract2 m_contract;

    DataRefresher() {
        super(new BorderLayout(5, 0));
        setOpaque(false);
        add(m_label, BorderLayout.CENTER);
        add(m_clients, BorderLayout.EAST);
        m_clients.setVisible(false);
    }

    Contract2 getContract() {
        return m_contract;
    }

    /** The contract whose details came is the selected one. */
    static void applyContract(DataRefresher refresher, Contract2 contract) {
        refresher.m_contract = contract;
    }

    /** Shows the selected contract. */
    static void refresh(DataRefresher refresher) {
        Contract2 contract = refresher.m_contract;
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
    static void refreshClients(DataRefresher refresher, Contract2[] clients) {
        refresher.m_clientList = clients == null ? new Contract2[0] : clients;
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
        for (Contract2 client : refresher.m_clientList) {
            model.addElement(client.getDisplayName());
        }
        refresher.m_clients.setModel(model);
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
