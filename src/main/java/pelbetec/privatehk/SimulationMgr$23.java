package pelbetec.privatehk;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.AppContext;
import jclient.Contract2;

/**
 * Transfers a position of a contract that the session knows into a partition: the contract id,
 * quantity, price, account and model come from a form.
 */
class SimulationMgr$23 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$23(HotkeyPanelHelper outer) {
        super("Transfer position to partition");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        JTextField conid = new JTextField();
        JTextField quantity = new JTextField("1");
        JTextField price = new JTextField("0");
        JTextField account = new JTextField(app.getCurrentAccount());
        JTextField model = new JTextField();
        JPanel form = new JPanel(new GridLayout(0, 2));
        String[] labels = {"Contract id", "Quantity", "Price", "Account", "Model"};
        JTextField[] fields = {conid, quantity, price, account, model};
        for (int i = 0; i < fields.length; i++) {
            form.add(new JLabel(labels[i]));
            form.add(fields[i]);
        }
        if (JOptionPane.showConfirmDialog(component, form, getDisplayName(), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        TransferCallback callback = new TransferCallback(this, quantity.getText().trim(), price.getText().trim(),
                account.getText().trim(), model.getText().trim());
        Contract2 contract;
        try {
            contract = app.getContracts().find(Integer.parseInt(conid.getText().trim()));
        } catch (NumberFormatException e) {
            callback.onFailure("not a contract id: " + conid.getText());
            return;
        }
        if (contract == null) {
            callback.onFailure("no contract " + conid.getText().trim());
        } else {
            callback.onContract(contract);
        }
    }
}
