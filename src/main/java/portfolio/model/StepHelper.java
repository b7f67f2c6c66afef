package portfolio.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;

import jclient.AppContext;

import feature.configure.AccountSelection;
import feature.wizard.Refreshable;
import feature.wizard.WizardPage;
import feature.wizard.WizardState;

import trader.common.PopupException;

/**
 * The first step of a positions transfer: the accounts of the model whose positions move. Leaving
 * it reads the data of the accounts chosen.
 */
class StepHelper implements WizardState {
    final PositionsTransferWizard wizard;
    private final List<AccountSelection> m_selected = new ArrayList<AccountSelection>();

    StepHelper(PositionsTransferWizard wizard) {
        this.wizard = wizard;
    }

    /** The accounts chosen. */
    List<AccountSelection> countAccounts() {
        return Collections.unmodifiableList(m_selected);
    }

    @Override
    public WizardState next() {
        return m_selected.isEmpty() ? null : PositionsTransferWizard.getRefreshHelper(wizard);
    }

    @Override
    public WizardState previous() {
        return null;
    }

    @Override
    public boolean canFinish() {
        return false;
    }

    @Override
    public WizardPage createPage(final Refreshable refreshable) {
        WizardPage page = new WizardPage("Accounts of " + PositionsTransferWizard.getModelName(wizard));
        page.getButtonPanel().setLayout(new BoxLayout(page.getButtonPanel(), BoxLayout.Y_AXIS));
        AppContext app = PositionsTransferWizard.appContext();
        String model = PositionsTransferWizard.getModelName(wizard);
        for (String account : new TreeSet<String>(app.accountIds(null, false))) {
            if (!app.getModelManager().getModelsForAccount(account).contains(model)) {
                continue;
            }
            final AccountSelection selection = new AccountSelection(account);
            final JCheckBox box = new JCheckBox(account, contains(account));
            box.addActionListener(event -> {
                m_selected.removeIf(each -> each.getKey().equals(selection.getKey()));
                if (box.isSelected()) {
                    m_selected.add(selection);
                }
                refreshable.refresh();
            });
            page.getButtonPanel().add(box);
        }
        return page;
    }

    private boolean contains(String account) {
        for (AccountSelection each : m_selected) {
            if (each.getKey().equals(account)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void apply(Refreshable refreshable) throws PopupException {
        PositionsTransferWizard.loadAccountsOf(wizard, new ArrayList<AccountSelection>(m_selected));
    }

    void dispose() {
        m_selected.clear();
    }
}
