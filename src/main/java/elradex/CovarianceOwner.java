package elradex;

/**
 * The owner of the covariances of one key: its state names the engine that computes them and the
 * key they are kept under.
 */
class CovarianceOwner {

    /** The engine that computes the covariances, and the key they are kept under. */
    static final class State {
        final CovarianceEngine covarianceEngine;
        final Object key;

        State(CovarianceEngine covarianceEngine, Object key) {
            this.covarianceEngine = covarianceEngine;
            this.key = key;
        }
    }

    final State state;

    CovarianceOwner(CovarianceEngine engine, Object key) {
        state = new State(engine, key);
    }
}
