package portfolio.model;

/**
 * The answers of the check whether the ideal models of the user's accounts are set up.
 */
public final class IdealModelsBootstrapChecker {

    private IdealModelsBootstrapChecker() {
    }

    /** Whether the ideal models are set up. */
    public enum BootstrapStatus {
        BOOTSTRAPPED,
        NOT_BOOTSTRAPPED
    }
}
