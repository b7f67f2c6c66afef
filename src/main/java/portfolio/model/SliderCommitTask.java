/*
 * Applies the slider position as the wizard's transfer percentage, then updates the amount label
 * and the totals, and commits the rebalancer last.
 */
package portfolio.model;

import veldaren.DeferredAction;

class SliderCommitTask
extends DeferredAction {

    final ModelPanel panel;
    final WithdrawCashFromModelWizard config;

    SliderCommitTask(ModelPanel panel, WithdrawCashFromModelWizard wizard) {
        this.panel = panel;
        this.config = wizard;
    }

    @Override
    public void perform() {
        // The slider is read in whole percent: a value of 25 becomes 0.25, and with 10,000
        // invested the label then shows 2,500 in the base currency.
        WithdrawCashFromModelWizard.setTransferPercentage(this.panel.wizard, ModelPanel.getSlider(this.panel).getValue() / 100.0);
        this.panel.valueLabel.setText(jutils.ErrorLog.formatAmount(WithdrawCashFromModelWizard.getInvestedTotal(this.panel.wizard) * WithdrawCashFromModelWizard.getTransferPercentage(this.panel.wizard)) + " " + WithdrawCashFromModelWizard.session().getAccountInfo().getBaseCurrency());
        ModelPanel.updateTotals(this.panel);
        this.panel.getRebalancer().commit();
    }
}
