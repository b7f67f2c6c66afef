package portfolio.model;

import feature.wizard.Refreshable;
import feature.wizard.WizardPage;
import feature.wizard.WizardState;

import trader.common.PopupException;

/**
 * The first step of the withdraw wizard: it waits, with a progress bar, until the cash of every
 * account of the model is read, and then moves on by itself.
 */
class FirstPage implements WizardState {
    final WithdrawCashFromModelWizard wizard;

    FirstPage(WithdrawCashFromModelWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public WizardState next() {
        return WithdrawCashFromModelWizard.getSecondPage(wizard);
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
    public WizardPage createPage(Refreshable refreshable) {
        WizardPage page = new WizardPage("Reading the cash of " + WithdrawCashFromModelWizard.getModelName(wizard));
        page.getButtonPanel().add(WithdrawCashFromModelWizard.getProgressBar(wizard));
        page.setPreferredSize(WithdrawCashFromModelWizard.defaultSize());
        return page;
    }

    @Override
    public void apply(Refreshable refreshable) throws PopupException {
        if (!WithdrawCashFromModelWizard.isLoadComplete(wizard)) {
            throw new PopupException("The cash of the model's accounts is still being read");
        }
    }
}
