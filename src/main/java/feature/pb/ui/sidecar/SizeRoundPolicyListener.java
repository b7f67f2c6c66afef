/*
 * Handles the option selector of an order sidecar panel. Choosing the round-size option keeps a
 * configured policy or resets an unconfigured one to defaults. Any other choice resets the policy
 * and clears size rounding on the host. In both cases the policy is then saved to the portfolio
 * builder preferences and the host's summary is updated.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tordenex.SizeRoundPolicy;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class SizeRoundPolicyListener implements ActionListener {

    final BacktestingOrderSidecar portfolio;
    final OrderSidecarPanel owner;

    SizeRoundPolicyListener(OrderSidecarPanel owner, BacktestingOrderSidecar portfolio) {
        this.owner = owner;
        this.portfolio = portfolio;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ErrorLog.isEqual(OrderSidecarPanel.getOptionSelector(this.owner).getSelected(), TimeTagLabels.ROUND_SIZE_OPTION)) {
            SizeRoundPolicy originalRoundPolicy = OrderSidecarPanel.getRoundPolicyOf(this.owner);
            // An unconfigured policy is reset to defaults, keeping only its enabled state
            if (!originalRoundPolicy.isConfigured()) {
                SizeRoundPolicy defaultRoundPolicy = new SizeRoundPolicy();
                defaultRoundPolicy.setEnabled(OrderSidecarPanel.getRoundPolicyOf(this.owner).isEnabled());
                OrderSidecarPanel.getRoundPolicyOf(this.owner).copyFrom(defaultRoundPolicy);
                // Only a reset policy that is still disabled makes the host show size rounding in
                // the panel's note area.
                if (!OrderSidecarPanel.getRoundPolicyOf(this.owner).isEnabled()) {
                    BacktestingOrderSidecar.showSizeRoundFor(this.owner.host,
                            OrderSidecarPanel.getNoteArea(this.owner),
                            null);
                }
            }
        } else {
            OrderSidecarPanel.getRoundPolicyOf(this.owner).reset();
            BacktestingOrderSidecar.clearSizeRound(this.owner.host);
        }
        // Preferences store a copy of the policy only while it is enabled; a disabled policy is
        // stored as null.
        BacktestingOrderSidecar.getAccountSettings().getPreferences().getPortfolioBuilderSettings().setSizeRoundPolicy(OrderSidecarPanel.getRoundPolicyOf(this.owner).isEnabled() ? OrderSidecarPanel.getRoundPolicyOf(this.owner).copy() : null);

        BacktestingOrderSidecar.updateSummary(this.owner.host);
    }
}
