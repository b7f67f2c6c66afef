package elradex;

/**
 * Services of the risk navigator and the clients that use them.
 */
public final class RiskNavServices {

    /**
     * Reordering or renaming these constants changes ordinal() and name().
     */
    public enum IaClientId {
        PerfPnlCurve,
        IaPnlCurve,
        OptStrategy,
        ProbLab,
        SimplePerfProf,
        PfPerfProf,
        Benchmarker,
        Unknown,
        Hidden,
    }

    private RiskNavServices() {
    }
}
