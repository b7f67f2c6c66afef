package feature.oats.dialog;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Combo box of the account ids of the session; refresh picks up accounts added since.
 */
public class AccountComboBox extends JComboBox<String> {

    private final List<String> m_accountIds;

    public AccountComboBox(List<String> accountIds) {
        m_accountIds = accountIds;
        refresh();
    }

    /** Lists the accounts again, keeping the selected one. */
    public void refresh() {
        Object selected = getSelectedItem();
        removeAllItems();
        for (String id : m_accountIds) {
            addItem(id);
        }
        if (selected != null) {
            setSelectedItem(selected);
        }
    }
}
