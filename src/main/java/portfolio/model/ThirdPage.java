package portfolio.model;

import javax.swing.JLabel;

import feature.wizard.Refreshable;
import feature.wizard.WizardPage;
import feature.wizard.WizardState;

/**
 * The last step of the withdraw wizard: the cash that finishing withdraws from the model.
 */
class ThirdPage implements WizardState {
    final WithdrawCashFromModelWizard wizard;

    ThirdPage(WithdrawCashFromModelWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public WizardState next() {
        return null;
    }

    @Override
    public WizardState previous() {
        return WithdrawCashFromModelWizard.getSecondPage(wizard);
    }

    @Override
    public boolean canFinish() {
        return true;
    }

    @Override
    public WizardPage createPage(Refreshable refreshable) {
        WizardPage page = new WizardPage(wizard.getTitle());
        double ratio = WithdrawCashFromModelWizard.getTransferPercentage(wizard);
        page.getButtonPanel().add(new JLabel(String.format("Withdraw %.0f%% of the cash: %,.2f", ratio * 100,
                WithdrawCashFromModelWizard.getInvestedTotal(wizard) * ratio)));
        return page;
    }

    @Override
    public void apply(Refreshable refreshable) {
    }
}
