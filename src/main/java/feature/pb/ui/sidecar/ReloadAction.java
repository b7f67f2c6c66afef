/*
 * Button handler that asks the sidecar to show its portfolio orders again, passing false.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadAction implements ActionListener
{
    final BacktestingOrderSidecar controller;
    ReloadAction(BacktestingOrderSidecar controller) {
        this.controller = controller;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        controller.showPortfolioOrders(false);
    }
}
