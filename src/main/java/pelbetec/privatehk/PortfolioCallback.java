/*
 * Second step of a portfolio comparison: when the named portfolio's snapshot arrives, stops the
 * listener's valuation service and compares the earlier snapshot with this one.
 */
package pelbetec.privatehk;

import jalrotor.models.Callback;

import portfolio.model.PortfolioSnapshot;

class PortfolioCallback  implements Callback<PortfolioSnapshot>
{
    final PortfolioSnapshot firstSnapshot;

    final PortfolioCompareListener listener;

    PortfolioCallback(PortfolioCompareListener listener, PortfolioSnapshot firstSnapshot) {
        this.listener = listener;
        this.firstSnapshot = firstSnapshot;
    }

    @Override
    public void execute(PortfolioSnapshot snapshot) {
        this.listener.service.stop();
        this.listener.compareSnapshots(this.firstSnapshot, snapshot);
    }
}
