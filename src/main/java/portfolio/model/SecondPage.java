package portfolio.model;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jclient.AccountAmountMap;

import feature.wizard.Refreshable;
import feature.wizard.WizardPage;
import feature.wizard.WizardState;

import trader.common.PopupException;

/**
 * The second step of the withdraw wizard: the model's value in its accounts, and the share of its
 * cash to withdraw, in percent.
 */
class SecondPage implements WizardState {
    final WithdrawCashFromModelWizard wizard;
    private final JTextField m_percent = new JTextField(6);

    SecondPage(WithdrawCashFromModelWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public WizardState next() {
        return WithdrawCashFromModelWizard.getThirdPage(wizard);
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
        WizardPage page = new WizardPage(wizard.getTitle());
        page.getButtonPanel().setLayout(new BoxLayout(page.getButtonPanel(), BoxLayout.Y_AXIS));
        AccountAmountMap amounts = WithdrawCashFromModelWizard.getAccountAmounts(wizard);
        page.getButtonPanel().add(new JLabel(String.format("Value in %d accounts: %,.2f", amounts == null ? 0 : amounts.size(),
                WithdrawCashFromModelWizard.getTotalAmount(wizard))));
        page.getButtonPanel().add(new JLabel(String.format("Cash: %,.2f", WithdrawCashFromModelWizard.getInvestedTotal(wizard))));
        page.getButtonPanel().add(new JLabel("Percent to withdraw:"));
        m_percent.setText(String.format("%.0f", WithdrawCashFromModelWizard.getTransferPercentage(wizard) * 100));
        m_percent.getDocument().addDocumentListener(page.getDocumentListener());
        page.getButtonPanel().add(m_percent);
        return page;
    }

    /** Takes the percentage; it must lie above 0 and at most at 100. */
    @Override
    public void apply(Refreshable refreshable) throws PopupException {
        double percent;
        try {
            percent = Double.parseDouble(m_percent.getText().trim());
        } catch (NumberFormatException e) {
            throw new PopupException("Enter the percentage to withdraw", m_percent);
        }
        if (percent <= 0 || percent > 100) {
            throw new PopupException("The percentage must lie between 0 and 100", m_percent);
        }
        WithdrawCashFromModelWizard.setTransferPercentage(wizard, percent / 100);
    }
}
