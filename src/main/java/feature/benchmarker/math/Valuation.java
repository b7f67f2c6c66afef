package feature.benchmarker.math;

/**
 * A valuation of the portfolio against the benchmark that holds resources until it is destroyed.
 */
public interface Valuation {

    void destroy();
}
