/*
 * Reacts to a new order-type selection. The summary text is reset and the loading flag cleared.
 * The aux-price panel and its help icon are shown or hidden, the summary is recomputed, and the
 * sidecar is refreshed.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingOrderType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import scanner.filter.ui.HelpIcon;

class OrderTypeChangeListener implements ActionListener
{
    final BacktestingOrderSidecar controller;
    final JPanel panel;
    final HelpIcon filterView;
    final OrderSidecarPanel owner;

    OrderTypeChangeListener(OrderSidecarPanel owner, BacktestingOrderSidecar controller, JPanel panel, HelpIcon filterView) {
        this.owner = owner;
        this.controller = controller;
        this.panel = panel;
        this.filterView = filterView;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        BacktestingOrderSidecar.getSummaryZippy(owner.host).setText(BacktestingOrderSidecar.getSummaryText(owner.host));
        BacktestingOrderSidecar.getLoadingFlag(owner.host).set(false);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            // With no type selected, the panel and icon keep their current visibility, but the
            // summary is still updated.
            if (OrderSidecarPanel.getOrderTypeBox(owner).getSelectedValue() != null)
            {
                BacktestingOrderType orderType = (BacktestingOrderType) OrderSidecarPanel.getOrderTypeBox(owner).getSelectedValue();
                // Both components follow the strategy's usesAuxPrice, so they are always shown
                // together or hidden together.
                panel.setVisible(orderType.getInvestmentStrategy().usesAuxPrice());
                filterView.setVisible(orderType.getInvestmentStrategy().usesAuxPrice());
            }
            BacktestingOrderSidecar.updateSummary(owner.host);
        }
        // The refresh runs even while layout is suppressed.
        owner.host.refresh();
    }
}
