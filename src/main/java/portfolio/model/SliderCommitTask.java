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

    /**
     * Slider value 0–100 becomes a fraction, e.g. 25 → 0.25. The percentage must be set first,
     * because the label and totals read it. Commit runs last.
     */
    @Override
    public void perform() {
        WithdrawCashFromModelWizard.setPercentage(this.panel.wizard, ModelPanel.getSlider(this.panel).getValue() / 100.0);
        this.panel.valueLabel.setText(jutils.ErrorLog.formatAmount(WithdrawCashFromModelWizard.getInvestedTotal(this.panel.wizard) * WithdrawCashFromModelWizard.getPercentage(this.panel.wizard)) + " " + WithdrawCashFromModelWizard.getSessionStatic().getAccountInfo().getBaseCurrency());
        ModelPanel.updateTotals(this.panel);
        this.panel.getRebalancer().commit();
    }
}
