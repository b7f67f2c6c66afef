/*
 * Runnable that, when run, makes its PortfolioBetaManager start a new beta request round through
 * runRequestBeta.
 */
package feature.performance.portfolio;

class BetaRefreshTask implements Runnable {
    final PortfolioBetaManager manager;

    BetaRefreshTask(PortfolioBetaManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PortfolioBetaManager.runRequestBeta(this.manager);
    }
}
