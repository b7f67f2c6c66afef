package portfolio.model;

/**
 * The outcomes of setting up the ideal (global) models of the user's accounts.
 */
public final class IdealModelsManager {

    private IdealModelsManager() {
    }

    /** How the setup (bootstrap) of an ideal model ended. */
    public enum BootstrapResult {
        OK,
        /** The model's targets could not be computed from its plans. */
        CalculationError
    }

    /** How far an ideal model was set up. */
    public enum IdealState {
        EMPTY,
        POPULATED
    }
}
