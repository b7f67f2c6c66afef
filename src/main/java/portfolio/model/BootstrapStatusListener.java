/*
 * Receives the bootstrap status reported by IdealModelsBootstrapChecker.
 */
package portfolio.model;

public interface BootstrapStatusListener {

    void onBootstrapStatus(IdealModelsBootstrapChecker.BootstrapStatus status);
}
