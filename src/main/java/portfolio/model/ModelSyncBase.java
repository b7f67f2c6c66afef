/*
 * Starts both position loads in its constructor, through one ValuationService built from the
 * owner's user and session ids and one ModelPositionsCallback shared by both requests. The
 * snapshot fields are private and reached through static accessors, and each setter returns the
 * value it stores.
 */
package portfolio.model;

/**
 * Requests the ideal and regular model positions for the account of an
 * IdealModelRepair. Subclasses receive the loaded positions through
 * onPositionsChanged.
 */
abstract class ModelSyncBase {

    final IdealModelRepair owner;
    private PortfolioSnapshot previousPositions;
    private PortfolioSnapshot currentPositions;

    abstract void onPositionsChanged(PortfolioSnapshot previousPositions, PortfolioSnapshot currentPositions);


    public ModelSyncBase(IdealModelRepair gwi) {
        this.owner = gwi;

        // Building the service needs gwi.owner's context and user, so they must be available
        // before a subclass is constructed.
        ValuationService valuationService = new ValuationService(gwi.owner.getContext().getUser().getUserId(),
            gwi.owner.getContext().getUser().getSessionId());
        ModelPositionsCallback modelCallback = new ModelPositionsCallback(ModelSyncBase.this, gwi, valuationService);
        // The ideal load is started before the regular one, both for the same account name.
        valuationService.loadIdealModel(IdealModelRepair.getAccountNameOf(gwi), modelCallback);
        valuationService.loadModel(IdealModelRepair.getAccountNameOf(gwi), modelCallback);
    }

    static PortfolioSnapshot setPreviousPositions(ModelSyncBase sync, PortfolioSnapshot previousPositions) {
        sync.previousPositions = previousPositions;
        return previousPositions;
    }

    static PortfolioSnapshot setCurrentPositions(ModelSyncBase sync, PortfolioSnapshot currentPositions) {
        sync.currentPositions = currentPositions;
        return currentPositions;
    }

    static PortfolioSnapshot getPreviousPositions(ModelSyncBase sync) {
        return sync.previousPositions;
    }

    static PortfolioSnapshot getCurrentPositions(ModelSyncBase sync) {
        return sync.currentPositions;
    }
}
