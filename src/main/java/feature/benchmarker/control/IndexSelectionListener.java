package feature.benchmarker.control;

import jalrotor.def.AccountSpec;

/**
 * Makes the portfolio picked in the selector the portfolio of the view and of its model, and asks
 * for its partitions.
 */
class IndexSelectionListener {
    final BenchmarkerControlView view;

    IndexSelectionListener(BenchmarkerControlView view) {
        this.view = view;
    }

    void accountSelected(AccountSpec account) {
        view.applyPortfolio(account);
        BenchmarkerControlView.updateTitle(view);
        BenchmarkerControlView.requestPortfolio(view, account);
        view.getBenchmarkerModel().setAccount(account);
    }
}
