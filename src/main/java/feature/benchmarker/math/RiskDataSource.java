package feature.benchmarker.math;

/**
 * A portfolio whose risk data the benchmarker keeps.
 */
public interface RiskDataSource extends NavHistoryListener {

    RiskData getRiskData();
}
