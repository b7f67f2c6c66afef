package jclient.selectmenu;

import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import feature.derivatives.InstrumentKey;

import jclient.ContractChoice;

import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

/**
 * Lets the user choose the kind and the symbol of the contracts that a menu item asks for; the
 * listener hears of the choice, a cancelled choice tells it nothing.
 */
public class KindSelector implements ContractChoice {
    private static final InstrumentDetails[] KINDS = {
        InstrumentDetails.STOCK, InstrumentDetails.OPTION, InstrumentDetails.FUTURE,
        InstrumentDetails.FUTURE_OPTION, InstrumentDetails.INDEX, InstrumentDetails.CASH,
        InstrumentDetails.BOND, InstrumentDetails.FUND, InstrumentDetails.WARRANT, InstrumentDetails.CFD
    };

    /**
     * Asks for the symbol and the kind, the given kind chosen at first.
     * @param flags the flags of the menu item, which its contract request carries as well
     */
    void select(int flags, InstrumentDetails kind, KindListener listener) {
        JComboBox<String> kinds = new JComboBox<String>();
        for (InstrumentDetails k : KINDS) {
            kinds.addItem(InstrumentLabels.labelOf(k));
        }
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i] == kind) {
                kinds.setSelectedIndex(i);
            }
        }
        JTextField symbol = new JTextField(10);
        JPanel panel = new JPanel(new GridLayout(2, 2, 4, 4));
        panel.add(new JLabel("Symbol"));
        panel.add(symbol);
        panel.add(new JLabel("Kind"));
        panel.add(kinds);
        int answer = JOptionPane.showConfirmDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
            panel, "Contract kind", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        String text = symbol.getText().trim().toUpperCase();
        if (answer != JOptionPane.OK_OPTION || text.isEmpty()) {
            return;
        }
        InstrumentDetails chosen = KINDS[kinds.getSelectedIndex()];
        listener.onChoice(this, InstrumentKey.obtain(0, text, chosen, null));
    }
}
