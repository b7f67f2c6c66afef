/*
 * Stores the option ratios received for a portfolio model and logs its account code. Then it
 * starts loading that model's ideal model with the same callback, so the ideal model load always
 * follows delivery of the ratios.
 */
package portfolio.model;

class OptionRatiosCallback implements jalrotor.models.Callback<ResultMap> {

    final PortfolioModel target;
    final jalrotor.models.Callback callback;
    final ModelManager owner;

    OptionRatiosCallback(ModelManager manager, PortfolioModel portfolioModel, jalrotor.models.Callback callback) {
        this.owner = manager;
        this.target = portfolioModel;
        this.callback = callback;
    }

    @Override
    public void execute(ResultMap ratios) {
        this.target.setRatios(ratios);
        ModelManager.log("%s OptionRatios received", new Object[]{PortfolioModel.positionsOf(this.target).getAccountCode()});
        ModelManager.loadIdealModel(this.owner, this.target, this.callback);
    }
}
