/*
 * Receives the ideal model loaded for a portfolio and passes the portfolio and model on, as a
 * pair, to the callback of the PositionLoadCallback that began the load.
 */
package portfolio.model;

class IdealModelCallback implements jalrotor.models.Callback<PortfolioIdealModel> {

    final PortfolioModel target;
    final PositionLoadCallback owner;

    IdealModelCallback(PositionLoadCallback loadCallback, PortfolioModel portfolioModel) {
        this.owner = loadCallback;
        this.target = portfolioModel;
    }

    @Override
    public void execute(PortfolioIdealModel idealModel) {
        if (!DesktopBroadcaster.flag) {
            // An empty ideal model is logged and sent on as null, the same as having no model.
            if (idealModel != null && PortfolioIdealModel.isEmpty(idealModel)) {
                idealModel = null;
                ModelManager.log("empty IdealModel received for %s", new Object[]{this.owner.symbol});
            }
            this.owner.callback.execute(new PortfolioPair(this.target, idealModel));
        }
    }

}
