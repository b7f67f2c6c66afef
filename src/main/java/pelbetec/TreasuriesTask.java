package pelbetec;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.ExchangeNames;

/**
 * Lists the US treasuries among the session's contracts, the bonds and bills of the treasury
 * exchanges, in a dialog titled with the action's menu text.
 */
class TreasuriesTask implements Runnable {
    final HotkeyAction owner;
    final AppContext app;

    TreasuriesTask(HotkeyAction owner, AppContext app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void run() {
        DefaultListModel<String> treasuries = new DefaultListModel<String>();
        for (MarketDataContract contract : app.getContracts().getContracts()) {
            if (ExchangeNames.isUsTreasury(contract.getExchange())) {
                treasuries.addElement(contract.getDescription() != null ? contract.getDescription() : contract.getSymbol());
            }
        }
        Component parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (treasuries.isEmpty()) {
            JOptionPane.showMessageDialog(parent, "No treasuries", owner.getMenuText(), JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(parent, new JScrollPane(new JList<String>(treasuries)), owner.getMenuText(),
                    JOptionPane.PLAIN_MESSAGE);
        }
    }
}
