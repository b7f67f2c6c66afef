package portfolio.model;

/**
 * Receives the ideal and the regular positions of a model sync, in either order, and hands both
 * to the sync once the second has come. Answers for a service that expired meanwhile are dropped.
 */
class ModelPositionsCallback {
    final ModelSyncBase sync;
    final IdealModelRepair repair;
    final ValuationService service;
    private boolean m_idealLoaded;
    private boolean m_modelLoaded;

    ModelPositionsCallback(ModelSyncBase sync, IdealModelRepair repair, ValuationService service) {
        this.sync = sync;
        this.repair = repair;
        this.service = service;
    }

    void onIdealModel(PortfolioSnapshot positions) {
        synchronized (this) {
            ModelSyncBase.setPreviousPositions(sync, positions);
            m_idealLoaded = true;
        }
        complete();
    }

    void onModel(PortfolioSnapshot positions) {
        synchronized (this) {
            ModelSyncBase.setCurrentPositions(sync, positions);
            m_modelLoaded = true;
        }
        complete();
    }

    private void complete() {
        synchronized (this) {
            if (!m_idealLoaded || !m_modelLoaded) {
                return;
            }
            // both came: later answers do not report again
            m_idealLoaded = false;
            m_modelLoaded = false;
        }
        if (ValuationService.isExpired(service)) {
            ValuationService.log("dropped the positions of " + IdealModelRepair.getAccountNameOf(repair) + " for " + service);
            return;
        }
        sync.onPositionsChanged(ModelSyncBase.getPreviousPositions(sync), ModelSyncBase.getCurrentPositions(sync));
    }
}
