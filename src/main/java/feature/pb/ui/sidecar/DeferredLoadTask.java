/*
 * Runnable that asks the portfolio model to fetch itself and passes the result to a
 * SaveTemplateCallback built around this task.
 */
package feature.pb.ui.sidecar;

class DeferredLoadTask
implements Runnable {
    final feature.backtesting.data.PortfolioModel model;
    final BacktestingOrdersSidecar controller;

    DeferredLoadTask(BacktestingOrdersSidecar orderSidecarController, feature.backtesting.data.PortfolioModel portfolioModel) {
        this.controller = orderSidecarController;
        this.model = portfolioModel;
    }

    @Override
    public void run() {
        // The callback receives this task, which gives it access to the model and controller
        // fields.
        this.model.fetchModel(null, new SaveTemplateCallback(this));
    }

}
