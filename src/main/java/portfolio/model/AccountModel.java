package portfolio.model;

import java.util.ArrayList;
import java.util.List;

import portfolio.AccountEntry;

/**
 * One currency of a positions transfer: the entries of the selected accounts in it.
 */
class AccountModel {
    final PositionsTransferWizard wizard;
    private final String m_key;
    private final List<AccountEntry> m_entries = new ArrayList<AccountEntry>();

    AccountModel(PositionsTransferWizard wizard, String key) {
        this.wizard = wizard;
        m_key = key;
    }

    String getKey() {
        return m_key;
    }

    void addEntry(AccountEntry entry) {
        m_entries.add(entry);
    }

    int getEntryCount() {
        return m_entries.size();
    }

    /** The cash of the accounts in the currency. */
    double getCash() {
        double cash = 0;
        for (AccountEntry entry : m_entries) {
            cash += entry.getCash();
        }
        return cash;
    }
}
