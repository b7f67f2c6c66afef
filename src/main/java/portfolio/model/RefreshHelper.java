package portfolio.model;

import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;

import feature.wizard.Refreshable;
import feature.wizard.WizardPage;
import feature.wizard.WizardState;

/**
 * The last step of a positions transfer: it reads the positions of each account's plan again and
 * shows, for each currency, the cash of the accounts that the transfer moves.
 */
class RefreshHelper implements WizardState {
    final PositionsTransferWizard wizard;
    private WizardPage m_page;

    RefreshHelper(PositionsTransferWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public WizardState next() {
        return null;
    }

    @Override
    public WizardState previous() {
        return PositionsTransferWizard.getStepHelper(wizard);
    }

    @Override
    public boolean canFinish() {
        return !PositionsTransferWizard.getAccountLoaders(wizard).isEmpty();
    }

    @Override
    public WizardPage createPage(Refreshable refreshable) {
        WizardPage page = new WizardPage("Transfer of " + PositionsTransferWizard.getModelName(wizard));
        page.getButtonPanel().setLayout(new BoxLayout(page.getButtonPanel(), BoxLayout.Y_AXIS));
        for (Object plan : PositionsTransferWizard.getAccountLoaders(wizard).values()) {
            ((ModelTransferPlan) plan).requestPositions();
        }
        for (Object each : PositionsTransferWizard.getAccountModels(wizard).entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) each;
            AccountModel model = (AccountModel) entry.getValue();
            page.getButtonPanel().add(new JLabel(String.format("%s: %,.2f in %d accounts", model.getKey(), model.getCash(),
                    model.getEntryCount())));
        }
        page.getButtonPanel().add(new JLabel(PositionsTransferWizard.getMarkPrices(wizard).size() + " contracts"));
        m_page = page;
        return page;
    }

    @Override
    public void apply(Refreshable refreshable) {
    }

    void dispose() {
        if (m_page != null) {
            m_page.clearState();
            m_page = null;
        }
    }
}
